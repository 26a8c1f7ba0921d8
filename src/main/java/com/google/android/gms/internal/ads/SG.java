package com.google.android.gms.internal.ads;

import android.net.ConnectivityManager;

import androidx.lifecycle.MutableLiveData;

import app.state.NetworkEvent;

/** The app's network monitor: the connectivity service, its callback and the events it posts. */
public final class SG {
    public ConnectivityManager x;
    public Vo y;
    public final MutableLiveData<NetworkEvent> events = new MutableLiveData<>();
}
