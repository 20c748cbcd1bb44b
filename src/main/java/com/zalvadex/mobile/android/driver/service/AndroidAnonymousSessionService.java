/*
 * Keeps one anonymous session in a private SharedPreferences file named after this class, and
 * caches it in memory. startAnonymousSession sets the cache and writes the socket id, station id,
 * uuid and a marker flag. getAnonymousSession reads from disk only while the cache is empty.
 * clearAnonymousSession drops the cache and wipes the whole file.
 */
package com.zalvadex.mobile.android.driver.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalvadex.mobile.driver.core.model.AnonymousSession;
import com.zalvadex.mobile.driver.core.service.AnonymousSessionService;

public class AndroidAnonymousSessionService implements AnonymousSessionService {


	private static final String STATION_ID = "stationId";
	private static final String SOCKET_ID = "socketId";
	private static final String UUID = "uuid";

	Context context;
	SharedPreferences prefs;
	
	AnonymousSession anonymousSession;
	
	public AndroidAnonymousSessionService(Context context) {
		this.context = context;
		this.prefs = context.getSharedPreferences(AndroidAnonymousSessionService.class.getName(), Context.MODE_PRIVATE);	
	}
	
	private AnonymousSession read() {
		// The marker key, the AnonymousSession class name, decides whether a session exists.
		// Without it the method returns null even if other keys are stored.
		if(!prefs.contains(AnonymousSession.class.getName())) 
			return null;
		
		// Ids that were never stored come back as -1 rather than null.
		Long socketId = prefs.getLong(SOCKET_ID, -1L);
		Long stationId = prefs.getLong(STATION_ID, -1L);
		String uuid = prefs.getString(UUID, null);
		
		return new AnonymousSession(socketId, uuid, stationId);
	}
	
	private void write(AnonymousSession anonymousSession) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(AnonymousSession.class.getName(), true);
		editor.putLong(SOCKET_ID, anonymousSession.socketId);
		editor.putLong(STATION_ID, anonymousSession.stationId);
		editor.putString(UUID, anonymousSession.uuid);
		editor.apply();
	}

	@Override
	public void clearAnonymousSession() {
		anonymousSession = null;
		// clear() removes every key in this preferences file, including the marker, so
		// hasAnonymousSession turns false.
		prefs.edit().clear().apply();
	}

	@Override
	public AnonymousSession getAnonymousSession() {
		if(anonymousSession == null)
			anonymousSession = read();
		return anonymousSession;
	}

	@Override
	public void startAnonymousSession(String uuid, Long socketID, Long stationID) {
		anonymousSession = new AnonymousSession(socketID, uuid, stationID);
		write(anonymousSession);		
	}

	@Override
	public boolean hasAnonymousSession() {
		return anonymousSession != null || prefs.contains(AnonymousSession.class.getName());
	}

	@Override
	public boolean hasSessionForId(Long socketID) {
		// When hasAnonymousSession is true, either the cache is set or the marker is present so
		// read succeeds. This means getAnonymousSession returns a session here, and only its
		// socket id is compared.
		return hasAnonymousSession() && getAnonymousSession().socketId.equals(socketID);
	}

}
