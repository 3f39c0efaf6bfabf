/*
 * An ArrayAdapter that routes getView to the subclass's getViewInUi and keeps the row layout id,
 * exposed through getResource, so subclasses can inflate that layout themselves.
 */
package com.zensabex.ostsz.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

public abstract class ServiceAdapter<A> extends ArrayAdapter<A>{
    /**
     * The same layout id that was passed to ArrayAdapter; it is final, so it stays fixed for the
     * adapter's life.
     */
    private final int resource;

    public  int getResource(){
        return resource;
    }

    public ServiceAdapter(@NonNull Context context, int resource, @NonNull List<A> objects) {
        super(context, resource, objects);
        this.resource = resource;

    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getViewInUi(position,convertView,parent);
    }

    protected abstract View getViewInUi(int position, View convertView, ViewGroup parent);


}
