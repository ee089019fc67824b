package com.alnerix.westerntvmovieclassics.shared.utils;

import android.content.Context;
import android.net.ConnectivityManager;

import java.net.InetAddress;
import java.util.Objects;

public class Network {

    public boolean isNetwork(Context context) {
        // && short-circuits, so the DNS lookup runs only when a network is active.
        return isNetworkAvailable(context) && isInternetAvailable();
    }

    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return (conn.getActiveNetworkInfo() != null) && (conn.getActiveNetworkInfo().isConnected());
    }

    private boolean isInternetAvailable(){
        try {
            // InetAddress.toString() gives "host/address", which is never empty, so any successful
            // resolution returns true; an unresolvable host throws and returns false.
            String address = InetAddress.getByName("www.google.com").toString();
            return !address.isEmpty();
        }catch (Exception ex){
            GlobalFuncs.logError(false, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), ex);
            return false;
        }
    }
}
