/*
 * Turns each often-visited location in the result list into a favorite place and appends it to the
 * service's favorite list. The list is then handed to the tracker if one exists, and the user info
 * string is saved. The raw list is cast without a check, so every element must be an
 * OftenLocation.
 */
package com.qihoo.srautosdk;

import android.location.Location;

import com.qihoo.activityrecog.QFavoritePlace;
import com.qihoo.activityrecog.QUserPlace;

import java.util.List;

public final class FavoritePlacesLoader implements OftenLocationRequester.Callback {
	private QSRAutoService service;
	public FavoritePlacesLoader(QSRAutoService service) {
		this.service = service;
	}
	
	@Override
	public final void onResult(List favoritePlaces, String userInfo) {
		// Places are appended to the service's list as it stands, without clearing it first.
		for (OftenLocationModel.OftenLocation oftenLoction : (List<OftenLocationModel.OftenLocation>) favoritePlaces) {
			// 计算类型、置信度，构造对象
			int type = QSRAutoService.mapPlaceType(service, oftenLoction.poiType);
			// The score is scaled to a percentage and truncated, so 0.857 becomes 85.
			int confidence = (int)(oftenLoction.score * 100.0f);
			// The provider name is empty and only the coordinates are set.
			Location location = new Location("");
			location.setLongitude(oftenLoction.longitude);
			location.setLatitude(oftenLoction.latitude);
			QUserPlace place = new QUserPlace(type, confidence, oftenLoction.lastDate, location);

			// 设置地址
			if (oftenLoction.cityInfo != null) {
				place.setAddress(oftenLoction.cityInfo.toJson().toString());
			}

			// 缓存该收藏夹
			QFavoritePlace favoritePlace = new QFavoritePlace(place);
			favoritePlace.setName(oftenLoction.name);
			QSRAutoService.getFavoritePlaceList(service).add(favoritePlace);
		}

		// 设置更新好的收藏夹
		if (QSRAutoService.getTracker(service) != null) {
			QSRAutoService.getTracker(service).setFavoritePlaces(QSRAutoService.getFavoritePlaceList(service));
		}

		// 缓存用户档案
		QSRAutoService.saveUserProfile(service, userInfo);
	}
}
