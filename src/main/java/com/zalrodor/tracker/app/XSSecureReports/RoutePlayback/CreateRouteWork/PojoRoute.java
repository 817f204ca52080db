package com.zalrodor.tracker.app.XSSecureReports.RoutePlayback.CreateRouteWork;

import android.location.Address;
import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Holds one route point together with the address resolved for it.
 * Neither type is Serializable: the point goes out as its two coordinates, the address as its parcel bytes.
 */
public class PojoRoute implements Serializable {
    LatLng first;
    Address address;

    public PojoRoute(LatLng first, Address address) {
        this.first = first;
        this.address = address;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeDouble(first.latitude);
        out.writeDouble(first.longitude);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(address, 0);
        out.writeObject(parcel.marshall());
        parcel.recycle();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        first = new LatLng(in.readDouble(), in.readDouble());
        byte[] bytes = (byte[]) in.readObject();
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        address = parcel.readParcelable(Address.class.getClassLoader());
        parcel.recycle();
    }
}
