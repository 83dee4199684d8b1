/*
 * Holds one detected place for the user: a type code, confidence, enter or exit status, arrival
 * time, location, step count and driving duration, plus address, indoor-scene and access-point
 * data kept as raw JSON strings. The getters for the address, indoor scene and access points parse
 * those strings again on each call and return null when the string is empty or malformed. The
 * object crosses process boundaries as a Parcelable, so writeToParcel and the Parcel constructor
 * must handle the same fields in the same order. getPlaceTypeName turns a type code into a
 * readable name using a static map that is filled on its first call.
 */
package com.qihoo.activityrecog;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

import app.location2.LocAddress;
import app.location2.indoor.IndoorScene;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QUserPlace implements Parcelable, QDetectedResult {
	/**
	 * Values for the status field; a new object starts at 0, the same as kStatusUnkown, until
	 * setStatus changes it.
	 */
	public static int kStatusUnkown = 0;		// 状态未知
	public static int kStatusEnter = 1;		// 进入某地点
	public static int kStatusExit = 2;			// 退出某地点
	
	/**
	 * Type codes fall into groups: 0 for unknown, 10 for a parked car, 101 to 125 for fixed places
	 * and 150 to 152 for vehicles.
	 */
	public static int kPlaceUnknown = 0;
	
	public static int kPlaceParkedCar = 10;		// 停车场
	
	public static int kPlaceHome = 101;				// 家 
	public static int kPlaceOffice = 102;			// 办公室
	public static int kPlaceSchool = 103;			// 学校
	public static int kPlaceShopping = 104;			// 商场
	public static int kPlaceHospital = 105;			// 医院
	public static int kPlaceRailwayStation = 106;	// 火车站
	public static int kPlaceAirport = 107;			// 机场
	public static int kPlaceHotel = 108;			// 酒店
	public static int kPlaceParkingLot = 109;		// 停车场
	public static int kPlaceSports = 110;			// 运动场所
	public static int kPlaceAttraction = 111;		// 景点	
	public static int kPlaceRestaurant = 112;		// 饭店
	public static int kPlaceBusStation = 113;		// 公交站
	public static int kPlaceSubwayStation = 114;	// 地铁站
	public static int kPlaceGasStation = 115;		// 加油站
	public static int kPlaceEntertainment = 116;	// 娱乐场所
	public static int kPlaceMuseum = 117;			// 博物馆
	public static int kPlaceGovernment = 118;		// 政府机构
	public static int kPlaceSPA = 119;				// SPA
	public static int kPlaceCarService = 120;		// 汽车服务
	public static int kPlaceBuilding = 121;			// 写字楼
	public static int kPlaceBank = 122;				// 银行
	public static int kPlaceAgency = 123;			// 中介机构
	public static int kPlaceLogistics = 124;		// 物流
	public static int kPlaceTelecom = 125;			// 电信
	
	public static int kPlaceBus = 150;				// 公交车
	public static int kPlaceSubway = 151;			// 地铁
	public static int kPlaceTrain = 152;			// 列车
	
	/**
	 * These defaults hold for the four-argument constructor, so its address and indoor getters
	 * return null until a setter supplies JSON.
	 */
	private int type = kPlaceUnknown;	// 地点类型
	private int confidence = 0;			// 置信度
	private int status = 0;				// 当前状态 
	private long time = 0;				// 地点到达时间
	private Location location = null;	// 具体位置
	private String addrJson = "";		// 地址信息json
	private String indoorLocation = "";	// 室内位置
	private String indoorPoi = "";// 室内PoI信息
	private String indoorScene = "";	// 室内场景
	private String categorizedAp = "";	// 分类的AP信息json
	private long stepsNum = 0;			// 步数
	private long drivingDuration = 0;	// 驾车的时长

	/**
	 * Only the four core fields are set here; status, the JSON strings, steps and driving duration
	 * keep their defaults.
	 */
	public QUserPlace(int type, int confidence, long time, Location location) {
		super();
		this.type = type;
		this.confidence = confidence;
		this.time = time;
		this.location = location;
	}
	
	public QUserPlace(int type, int confidence, long time, Location location, 
			String addrJson, String indoorLocation, String indoorPoi) {
		super();
		this.type = type;
		this.confidence = confidence;
		this.time = time;
		this.location = location;
		this.addrJson = addrJson;
		this.indoorLocation = indoorLocation;
		this.indoorPoi = indoorPoi;
	}
	
	// categorizedAp is not part of the parcel
	private QUserPlace(Parcel in) {
		// Reads the fields in the exact order writeToParcel writes them; adding, removing or
		// reordering a field on one side alone shifts every later read onto the wrong value.
		type = in.readInt();
		confidence = in.readInt(); 
		status = in.readInt(); 
		time = in.readLong(); 
		// Location's class loader lets the parcel rebuild the Location object.
		location = in.readParcelable(Location.class.getClassLoader());
		addrJson = in.readString();
		indoorLocation = in.readString();
		indoorPoi = in.readString();
		indoorScene = in.readString();
		stepsNum = in.readLong();
		drivingDuration = in.readLong();
    }

	// Used by the parcel creator, which cannot reach the private constructor
	public QUserPlace(Parcel in, byte marker) {
		this(in);
	}
	
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order must match the Parcel constructor field for field; categorizedAp is skipped,
	 * so it comes back as an empty string.
	 */
	public void writeToParcel(Parcel out, int flag) {
		out.writeInt(type);
		out.writeInt(confidence); 
		out.writeInt(status); 
		out.writeLong(time); 
		out.writeParcelable(location, 0);
		out.writeString(addrJson);
		out.writeString(indoorLocation);
		out.writeString(indoorPoi);
		out.writeString(indoorScene);
		out.writeLong(stepsNum);
		out.writeLong(drivingDuration);
	}
	
	/**
	 * Android finds the static CREATOR field to rebuild instances from a parcel.
	 */
	public static final Parcelable.Creator CREATOR = new QUserPlaceCreator();
	
	/**
	 * The raw map holds Integer keys, autoboxed from the int type codes, and String names.
	 */
	private static HashMap placeTypeNames = new HashMap(); 
	public static String getPlaceTypeName(int type)
	{
		// The map is filled only while it is empty, with 29 entries; kPlaceUnknown has no entry.
		if (placeTypeNames.isEmpty()) {
			placeTypeNames.put(kPlaceParkedCar, "Parking");
			placeTypeNames.put(kPlaceHome, "Home");
			placeTypeNames.put(kPlaceOffice, "Office");
			placeTypeNames.put(kPlaceSchool, "School");
			placeTypeNames.put(kPlaceShopping, "Shopping");
			placeTypeNames.put(kPlaceHospital, "Hospital");
			placeTypeNames.put(kPlaceRailwayStation, "RailwayStation");
			placeTypeNames.put(kPlaceAirport, "Airport");
			placeTypeNames.put(kPlaceHotel, "Hotel");
			placeTypeNames.put(kPlaceParkingLot, "ParkingLot");
			placeTypeNames.put(kPlaceSports, "Sports");
			placeTypeNames.put(kPlaceAttraction, "Attraction");
			placeTypeNames.put(kPlaceRestaurant, "Restaurant");
			placeTypeNames.put(kPlaceBusStation, "BusStation");
			placeTypeNames.put(kPlaceSubwayStation, "SubwayStation");
			placeTypeNames.put(kPlaceGasStation, "GasStation");
			placeTypeNames.put(kPlaceEntertainment, "Entertainment");
			placeTypeNames.put(kPlaceMuseum, "Museum");
			placeTypeNames.put(kPlaceGovernment, "Government");
			placeTypeNames.put(kPlaceSPA, "SPA");
			placeTypeNames.put(kPlaceCarService, "CarService");
			placeTypeNames.put(kPlaceBuilding, "Building");
			placeTypeNames.put(kPlaceBank, "Bank");
			placeTypeNames.put(kPlaceAgency, "Agency");
			placeTypeNames.put(kPlaceLogistics, "Logistics");
			placeTypeNames.put(kPlaceTelecom, "Telecom");
			placeTypeNames.put(kPlaceBus, "Bus");
			placeTypeNames.put(kPlaceSubway, "Subway");
			placeTypeNames.put(kPlaceTrain, "Train");
		}
		
		// Any code without an entry falls back to this default; for example, 0 or 999 returns
		// "Place", while 102 returns "Office".
		String name = "Place";
		if (placeTypeNames.containsKey(type)) {
			name = (String) placeTypeNames.get(type);
		}
		return name;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setConfidence(int confidence) {
		this.confidence = confidence;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

	@Override
	public String getIndoorLocation() {
		return this.indoorLocation;
	}
	
	public void setIndoorLocation(String indoorLocation) {
		this.indoorLocation = indoorLocation;
	}

	@Override
	public String getIndoorPOI() {
		return this.indoorPoi;
	}
	
	public void setIndoorPOI(String indoorPoi) {
		this.indoorPoi = indoorPoi;
	}
	
	@Override
	public IndoorScene getIndoorScene() {
		IndoorScene scene = null;
		// A null or empty string skips parsing; a JSONException is printed and the method returns
		// null.
		if (this.indoorScene != null && !this.indoorScene.isEmpty()) {
			try {
				JSONObject json = new JSONObject(this.indoorScene);
				scene = IndoorScene.fromJson(json); 
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return scene;
	}
	
	public void setIndoorScene(String indoorScene) {
		this.indoorScene = indoorScene;
	}
	
	public String getAddrJSONString() {
		return addrJson;
	}

	public void setAddress(String addrJson) {
		this.addrJson = addrJson;
	}

	@Override 
	public LocAddress getAddress() {
		LocAddress loc = null;
		// Parses addrJson again on each call, so a later setAddress takes effect at once; empty or
		// malformed JSON gives null.
		if (addrJson != null && !addrJson.isEmpty()) {
			try {
				JSONObject json = new JSONObject(addrJson);
				loc = LocAddress.fromJson(json); 
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return loc;
	}
	
	public void setCategorizedAp(String categorizedAp) { 
		this.categorizedAp = categorizedAp;
	}

	public ArrayList getCategorizedAp() { 
		// The list is built anew from the JSON array on each call; null, empty or unparsable input
		// returns null rather than an empty list.
		if (categorizedAp != null && !categorizedAp.isEmpty()) {
			try {
				JSONArray jay = new JSONArray(categorizedAp);
				return BeaconSupport.fromJsonArray(jay) ;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	public void setStepsNum(long stepsNum) {
		this.stepsNum = stepsNum;
	}

	public void setDrivingDuration(long drivingDuration) {
		this.drivingDuration = drivingDuration;
	}

	@Override
	public int getCategory() {
		return 1;
	}

	@Override
	public int getType() {
		return type;
	}

	@Override
	public int getConfidence() {
		return confidence;
	}

	@Override
	public int getStatus() {
		return status;
	}

	@Override
	public long getTime() {
		return time;
	}

	@Override
	public long getStepsNum() {
		return stepsNum;
	}
	
	public long getDrivingDuration() {
		return drivingDuration;
	}
	@Override
	public Location getLocation() {
		return location;
	}
}
