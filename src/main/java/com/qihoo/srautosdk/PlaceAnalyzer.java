/*
 * Turns a history of detected results into stay places and favorite places. buildUserPlaces walks
 * motion activities and groups consecutive ones at the same spot into enter/exit pairs.
 * buildFavoritePlaces merges long stays at the same place, labels each as home or office from the
 * hours its stays cover, scores a confidence, and copies the inferred type back onto unknown
 * places in the history. isSamePlace, built on the distance helpers and address fields, decides
 * when two results are one place in both passes, and placeTypeFromCode maps numeric category codes
 * to place types.
 */
package com.qihoo.srautosdk;

import android.location.Location;

import app.location2.LocAddress;

import com.qihoo.activityrecog.QDetectedResult;
import com.qihoo.activityrecog.QFavoritePlace;
import com.qihoo.activityrecog.QMotionActivity;
import com.qihoo.activityrecog.QUserPlace;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public final class PlaceAnalyzer {
    /**
     * Equirectangular approximation: the longitude difference is scaled by the cosine of the mean
     * latitude, and the planar length is multiplied by an Earth radius of 6371000 m. For example,
     * two points 0.001° of latitude apart come out at about 111 m. The error is small at the
     * tens-to-hundreds-of-meters ranges compared here.
     */
    public static double distanceMeters(Location latlng1, Location latlng2) {
        double radLatitude1 = Math.toRadians(latlng1.getLatitude());
        double radLatitude2 = Math.toRadians(latlng2.getLatitude());
        double radLongitude1 = Math.toRadians(latlng1.getLongitude());
        double radLongitude2 = Math.toRadians(latlng2.getLongitude());
        double x = (radLongitude2 - radLongitude1) * Math.cos((radLatitude1 + radLatitude2) / 2);
        double y = (radLatitude2 - radLatitude1);
        double meters = 6371000 * Math.sqrt((x * x) + (y * y));
        return meters;
    }

    /**
     * Matches by prefix: code/10000 drops the last four digits and code/1000000 the last six, so
     * 15090100 gives 1509 and maps to school, while any 14xxxxxx maps to shopping. Tests run top
     * to bottom and the first match wins. A code matching none of them, including 0, gives
     * kPlaceUnknown.
     */
    public static int placeTypeFromCode(int code) {
        if (code/10000 == 1509 || code/10000 == 1510 || code/10000 == 1511 || code/10000 == 1512 || code/10000 == 1514 || code/10000 == 1515) {
            return QUserPlace.kPlaceSchool;
        }
        else if (code/1000000 == 14) {
            return QUserPlace.kPlaceShopping;
        }
        else if (code/1000000 == 17) {
            return QUserPlace.kPlaceHospital;
        }
        else if (code/10000 == 1902) {
            return QUserPlace.kPlaceRailwayStation;
        }
        else if (code/10000 == 1901) {
            return QUserPlace.kPlaceAirport;
        }
        else if (code/1000000 == 12) {
            return QUserPlace.kPlaceHotel;
        }
        else if (code/10000 == 2004) {
            return QUserPlace.kPlaceParkingLot;
        }
        else if (code/10000 == 1301 || code/10000 == 1302 || code/10000 == 1303) {
            return QUserPlace.kPlaceSports;
        }
        else if (code/1000000 == 16) {
            return QUserPlace.kPlaceAttraction;
        }
        else if (code/1000000 == 11) {
            return QUserPlace.kPlaceRestaurant;
        }
        else if (code/10000 == 1903 || code/10000 == 1916) {
            return QUserPlace.kPlaceBusStation;
        }
        else if (code/10000 == 1905) {
            return QUserPlace.kPlaceSubwayStation;
        }
        else if (code/10000 == 2005 || code/10000 == 2006 || code/10000 == 2007 || code/10000 == 2008) {
            return QUserPlace.kPlaceGasStation;
        }
        else if (code/10000 == 1304 || code/10000 == 1305 || code/10000 == 1306 || code/10000 == 1307 || code/10000 == 1308 || code/10000 == 1309 ||
                code/10000 == 1310 || code/10000 == 1311 || code/10000 == 1312 || code/10000 == 1316 || code/10000 == 1317) {
            return QUserPlace.kPlaceEntertainment;
        }
        else if (code/10000 == 1502 || code/10000 == 1503 || code/10000 == 1504 || code/10000 == 1505 || code/10000 == 1506 || code/10000 == 1507 || code/10000 == 1508) {
            return QUserPlace.kPlaceMuseum;
        }
        else if (code/1000000 == 18) {
            return QUserPlace.kPlaceGovernment;
        }
        else if (code/10000 == 1313 || code/10000 == 1314 || code/10000 == 1315) {
            return QUserPlace.kPlaceSPA;
        }
        else if (code/10000 == 2009 || code/10000 == 2013 || code/10000 == 2014 || code/10000 == 2015 || code/10000 == 2016 || code/10000 == 2017 ||
                code/10000 == 2018 || code/10000 == 2021 || code/10000 == 2407) {
            return QUserPlace.kPlaceCarService;
        }
        else if (code/1000000 == 21) {
            return QUserPlace.kPlaceBuilding;
        }
        else if (code/1000000 == 22) {
            return QUserPlace.kPlaceBank;
        }
        else if (code/10000 == 2406) {
            return QUserPlace.kPlaceAgency;
        }
        else if (code/10000 == 2410 || code/10000 == 2414 || code/10000 == 2020) {
            return QUserPlace.kPlaceLogistics;
        }
        else if (code/10000 == 2408 || code/10000 == 2413) {
            return QUserPlace.kPlaceTelecom;
        }
        else {
            return QUserPlace.kPlaceUnknown;
        }
    }

    /**
     * A null on either side counts as out of range. The test is strict, so points exactly distance
     * meters apart return false.
     */
    public static boolean isWithinDistance(Location latlng1, double distance, Location latlng2) {
        if (latlng1 == null || latlng2 == null) {
            return false;
        }
        return (distanceMeters(latlng2, latlng1) < distance);
    }

    /**
     * Returns false for a null result or a null address. An equal non-empty building together with
     * an equal non-empty AOI matches at any distance, and every other match is decided after the
     * 300 m check.
     */
    public static boolean isSamePlace(QDetectedResult item1, QDetectedResult item2) {
        if (item1 == null || item2 == null) {
            return false;
        }

        if (item1.getAddress() == null || item2.getAddress() == null) {
            return false;
        }

        LocAddress addr1 = item1.getAddress();
        LocAddress addr2 = item2.getAddress();
        if (addr1 == null || addr2 == null) {
            return false;
        }

        // Only addr1 is checked for null or empty values; equals then also requires addr2 to hold
        // the same non-empty value.
        if (addr1.getBuilding() != null && !addr1.getBuilding().isEmpty() && addr1.getBuilding().equals(addr2.getBuilding()) && 
            addr1.getAoi() != null && !addr1.getAoi().isEmpty() && addr1.getAoi().equals(addr2.getAoi())) {
            return true;
        }

        // Every remaining rule needs the points less than 300 m apart, and a missing location
        // fails here.
        if (!isWithinDistance(item1.getLocation(), 300, item2.getLocation())) {
            return false;
        }

        // Within 300 m, any one of these is enough: the same non-empty building; all address
        // fields from country to street number equal plus a shared non-empty AOI; a shared
        // non-empty AOI within 150 m; or both timestamps at night within 90 m.
        if (addr1.getBuilding() != null && !addr1.getBuilding().isEmpty() && addr1.getBuilding().equals(addr2.getBuilding())) {
            return true;
        } else if ((addr1.getProvince().equals(addr2.getProvince())) && (addr1.getDistrict().equals(addr2.getDistrict())) &&
            (addr1.getCountry().equals(addr2.getCountry())) && (addr1.getCity().equals(addr2.getCity())) &&
            (addr1.getStreet().equals(addr2.getStreet())) && (addr1.getStreetNumber().equals(addr2.getStreetNumber())) &&
            (addr1.getTownship().equals(addr2.getTownship())) && (addr1.getAoi() != null && !addr1.getAoi().isEmpty()) && (addr1.getAoi().equals(addr2.getAoi()))) {
            return true;
        } else if (addr1.getAoi() != null && !addr1.getAoi().isEmpty() && addr1.getAoi().equals(addr2.getAoi()) && isWithinDistance(item1.getLocation(), 150, item2.getLocation())) {
            return true;
        } else if (isNightTime(item1.getTime()) && isNightTime(item2.getTime()) && isWithinDistance(item1.getLocation(), 90, item2.getLocation())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Night is 22:00 through 06:59 in the default time zone, because hour 6 still passes hour <=
     * 6.
     */
    private static boolean isNightTime(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour >= 22 || hour <= 6) {
            return true;
        }
        return false;
    }

    private static boolean hasIndoorLocation(QUserPlace item) {
        // An empty indoor-location string counts the same as none.
        if (item == null || item.getIndoorLocation() == null || item.getIndoorLocation().isEmpty()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Steps hour by hour from the range start and counts the steps whose hour is 23 through 6,
     * needing more than five. For example, 22:30 to 07:30 checks 22:30, 23:30, …, 06:30 and counts
     * eight night hours. A range of five hours or less can never qualify.
     */
    private static boolean isMostlyNight(QFavoritePlace.QTimeRange timeRange) {
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTimeInMillis(timeRange.startTime);
        Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTimeInMillis(timeRange.startTime + timeRange.duration);
        int hours = 0;
        while (fromCalendar.before(toCalendar)) {
            int hour = fromCalendar.get(Calendar.HOUR_OF_DAY);
            if (hour >= 23 || hour < 7) {
                hours++;
            }
            fromCalendar.add(Calendar.HOUR_OF_DAY, 1);
        }
        if (hours > 5) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Counts hourly steps whose hour is 10 through 17 on a weekday outside 1–7 October, needing at
     * least four. For example, a Monday stay from 09:00 to 17:00 checks 09:00 (not counted) and
     * then 10:00 through 16:00, giving seven.
     */
    private static boolean isMostlyWorkHours(QFavoritePlace.QTimeRange timeRange) {
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTimeInMillis(timeRange.startTime);
        Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTimeInMillis(timeRange.startTime + timeRange.duration);
        int hours = 0;
        while (fromCalendar.before(toCalendar)) {
            int hour = fromCalendar.get(Calendar.HOUR_OF_DAY);
            if (hour > 9 && hour < 18) {
                boolean isHoliday = false;
                int dayOfWeek = fromCalendar.get(Calendar.DAY_OF_WEEK);
                if (dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY) {
                    isHoliday = true;
                }
                else {
                    int month = fromCalendar.get(Calendar.MONTH);
                    int day = fromCalendar.get(Calendar.DAY_OF_MONTH);
                    if (month == Calendar.OCTOBER && day > 0 && day <= 7) {
                        isHoliday = true;
                    }
                }
                if (!isHoliday) {
                    hours++;
                }
            }
            fromCalendar.add(Calendar.HOUR_OF_DAY, 1);
        }
        if (hours > 3) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Expects an exit at index i-1 to close the enter at index i, the order buildUserPlaces
     * produces, and returns null for null input. Each stay of at least 30 minutes is merged into a
     * favorite place, which keeps its list of stay ranges. Unknown-typed places in the input are
     * changed in the final pass.
     */
    public static List buildFavoritePlaces(List activities) {
        if (activities == null) {
            return null;
        }

        List places = new ArrayList();
        for (int i = 0; i < activities.size(); i++) {
            if (((QDetectedResult) activities.get(i)).getCategory() != 1) {
                continue;
            }
            QUserPlace enter_location = (QUserPlace) activities.get(i);
            if (enter_location.getStatus() != QUserPlace.kStatusEnter) {
                continue;
            }
            //获取当前位置的前一站的exit
            QUserPlace exit_location = null;
            if (i - 1 > 0 && ((QDetectedResult) activities.get(i - 1)).getStatus() == QUserPlace.kStatusExit) {
                exit_location = (QUserPlace) activities.get(i - 1);
            }

            if (exit_location == null) {
                continue;
            }
            long time_duration = exit_location.getTime() - enter_location.getTime(); //time_duration < 30分钟则不计入常用地点
            if (time_duration < 30 * 60 * 1000) {
                continue;
            }

            QFavoritePlace place = null;
            if (places.size() != 0) {
                boolean isMatched = false;
                // The first favorite that matches absorbs the stay. A stay with an indoor location
                // replaces a representative place that has none, so later comparisons use the
                // richer place.
                for (int j = 0; j < places.size(); j++) {
                    QFavoritePlace comparedPlace = (QFavoritePlace) places.get(j);
                    if (isSamePlace(comparedPlace.getPlace(), enter_location)) {
                        comparedPlace.addStayedTime(enter_location.getTime(), time_duration);
                        if (hasIndoorLocation(enter_location) && !hasIndoorLocation(comparedPlace.getPlace())) {
                            comparedPlace.setPlace(enter_location);
                        }
                        isMatched = true;
                        break;
                    }
                }
                if (!isMatched) {
                    place = new QFavoritePlace(enter_location);
                    place.addStayedTime(enter_location.getTime(), time_duration);
                    places.add(place);
                }
            } else {
                place = new QFavoritePlace(enter_location);
                place.addStayedTime(enter_location.getTime(), time_duration);
                places.add(place);
            }
        }

        //累计置信
        long currentTime = System.currentTimeMillis();
        int confidence = 0;
        // For each favorite, counts stays dominated by night hours and stays dominated by work
        // hours; one range can count toward both.
        for (Iterator itr = places.iterator(); itr.hasNext();) {
            QFavoritePlace place = (QFavoritePlace) itr.next();
            int times_night_only = 0;
            int times_morning_evening_only = 0;
            long total_duration = 0;
            for (Iterator it = place.getStayedTime().iterator(); it.hasNext();) {
                QFavoritePlace.QTimeRange timeRange = (QFavoritePlace.QTimeRange)it.next();
                if (isMostlyNight(timeRange)) {
                    times_night_only++;
                }
                if (isMostlyWorkHours(timeRange)) {
                    times_morning_evening_only++;
                }
                total_duration += timeRange.duration;
            }

            //判断是不是家和公司
            if ((times_night_only > 0 && times_morning_evening_only == 0) ||
                (times_night_only > 1 && times_night_only > (times_morning_evening_only * 3))) {
                // Home wins when there are night stays and no work stays, or more than one night
                // stay and over three times as many night stays as work stays. For example, 4
                // night stays and 0 work stays give 50 + 20 = 70.
                place.getPlace().setType(QUserPlace.kPlaceHome);
                confidence = 50 + 5 * times_night_only - 10 * times_morning_evening_only;
            } else if ((times_morning_evening_only > 0 && times_night_only == 0) ||
                (times_morning_evening_only > 1 && times_morning_evening_only > (times_night_only * 3))) {
                // Office uses the mirrored rule; for example, 0 night stays and 3 work stays give
                // 50 + 15 = 65.
                place.getPlace().setType(QUserPlace.kPlaceOffice);
                confidence = 50 + 5 * times_morning_evening_only - 10 * times_night_only;
            } else if (times_night_only > 1) {
                // A mix with at least two night stays still becomes home. For example, 2 night
                // stays and 1 work stay fail both rules above and give 50 + 4 = 54.
                place.getPlace().setType(QUserPlace.kPlaceHome);
                confidence = 50 + (times_night_only << 1);
            } else {
                // The type is left as it is here, and confidence grows half a point per whole hour
                // stayed; for example, 10 hours gives 55.
                int hours = (int)(total_duration / (1000 * 60 * 60));
                confidence = (int)(50 + 0.5*hours);
            }
            //避免超过最大值 95
            if (confidence > 95) {
                confidence = 95;
            }
            // Age decay is the days since the representative place's time minus one, at three
            // points per day. A place 3 days old loses 6, while one under a day old gets -1 and
            // gains 3. The cap of 95 applies before decay and the floor of 30 after it.
            long time_diff = (currentTime - place.getPlace().getTime()) / (1000 * 60 * 60 * 24) - 1;
            confidence -= 3 * time_diff;
            if (confidence < 30) {
                confidence = 30;
            }
            place.getPlace().setConfidence(confidence);
        }

        //遍历设置类型
        for (int i = 0; i < activities.size(); i++) {
            QDetectedResult activity = (QDetectedResult) activities.get(i);
            if (activity.getCategory() != 1) {
                continue;
            }
            for (Iterator itr = places.iterator(); itr.hasNext();) {
                QFavoritePlace place = (QFavoritePlace) itr.next();
                //设置历史结果类型
                if (isSamePlace(place.getPlace(), activity)) {
                    QUserPlace enterPlace = (QUserPlace) activity;
                    if (enterPlace.getType() == QUserPlace.kPlaceUnknown) {
                        enterPlace.setType(place.getPlace().getType());
                        break;
                    }
                }
            }
        }
        return places;
    }

    //将结果生成轨迹集合
    public static List buildUserPlaces(List activities) {
        if (activities == null) {
            return null;
        }

        List places = new ArrayList();
        List dummyPlaces = new ArrayList();
        for (int i = activities.size() - 1; i >= 0; i--) {
            //获取位置信息
            QMotionActivity activity;
            if (((QDetectedResult)activities.get(i)).getCategory() == 0) {
                activity = (QMotionActivity) activities.get(i);
            }
            else {
                continue;
            }
            Location thisLatLng = activity.getLocation();
            // A zero latitude or longitude is treated as no fix, and that activity is neither
            // placed nor collected.
            if (thisLatLng != null && activity.getLocation().getLatitude() != 0 && activity.getLocation().getLongitude() != 0) {
                QUserPlace place = null;
                if (places.size() == 0) {
                    place = new QUserPlace(QUserPlace.kPlaceUnknown, activity.getConfidence(), activity.getTime(), activity.getLocation());
                }
                else {
                    QDetectedResult previousPlace = (QDetectedResult)places.get(0);
                    if (!isSamePlace(activity, previousPlace)) {
                        // A place backed by a single activity is a one-sample stay and is dropped
                        // without an exit.
                        if (previousPlace.getCategory() == 1 && dummyPlaces.size() == 1) {
                            places.remove(0);
                        }
                        else if (previousPlace.getCategory() == 1 && dummyPlaces.size() > 1) {
                            //计算下车的位置
                            QUserPlace previousEnterPlace = (QUserPlace)previousPlace;
                            // The enter location becomes the mean latitude and longitude of the
                            // collected activities. locationCnt is never zero here, because only
                            // activities with a location are ever collected.
                            Location previousLatLng = previousPlace.getLocation();
                            double locationX = 0;
                            double locationY = 0;
                            double locationCnt = 0;
                            for (Iterator itr = dummyPlaces.iterator(); itr.hasNext();) {
                                QDetectedResult dummyPlace = (QDetectedResult)itr.next();
                                if (dummyPlace.getLocation() != null) {
                                    locationX += dummyPlace.getLocation().getLatitude();
                                    locationY += dummyPlace.getLocation().getLongitude();
                                    locationCnt++;
                                }
                            }
                            previousLatLng.setLatitude(locationX / locationCnt);
                            previousLatLng.setLongitude(locationY / locationCnt);
                            previousEnterPlace.setLocation(previousLatLng);

                            // The exit takes the time, confidence, location and address of the
                            // activity collected last at the place.
                            QDetectedResult previousDummyItem = (QDetectedResult)dummyPlaces.get(dummyPlaces.size() - 1);
                            QUserPlace currentExitPlace = new QUserPlace(QUserPlace.kPlaceUnknown, previousDummyItem.getConfidence(),
                                previousDummyItem.getTime(), previousDummyItem.getLocation());
                            currentExitPlace.setStatus(QUserPlace.kStatusExit);
                            if (previousDummyItem.getAddress() != null) {
                                currentExitPlace.setAddress(previousDummyItem.getAddress().toJson().toString());
                            }
                            places.add(0, currentExitPlace);
                        }
                        place = new QUserPlace(QUserPlace.kPlaceUnknown, activity.getConfidence(), activity.getTime(), activity.getLocation());
                    }
                }
                // same place as the latest entry: only collect the activity
                if (place != null) {
                    place.setStatus(QUserPlace.kStatusEnter);
                    place.setAddress(activity.getAddrJSONString());
                    place.setIndoorLocation(activity.getIndoorLocation());
                    place.setIndoorPOI(activity.getIndoorPOI());
                    places.add(0, place);
                    // A new place restarts the collection, and the activity that created it is
                    // added next, so a fresh place starts with one collected activity.
                    dummyPlaces.clear();
                }
                dummyPlaces.add(activity);
            }
        }
        return places;
    }
}
