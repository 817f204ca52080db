/*
 * When Firebase reports a refreshed instance token, saves it under "gcmid" in the session
 * preferences and sets "isgcm"; a null token leaves both values unchanged.
 */
package com.zalrodor.tracker.app;

import Utils.SessionPraference;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService
{

	private static final String TAG = "MyFirebaseIIDService";

	private SessionPraference session;
	@Override
	public void onTokenRefresh() {

		// A new preferences helper is created on each refresh instead of sharing one instance.
		session = new SessionPraference(this);
		String refreshedToken = FirebaseInstanceId.getInstance().getToken();
		if (refreshedToken != null) {
			session.storeStringData("gcmid", refreshedToken);
			session.storeBoolenData("isgcm",true);
		}
	}
}
