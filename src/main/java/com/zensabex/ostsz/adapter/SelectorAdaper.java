/*
 * An ArrayAdapter that passes every getView call to the subclass's setView, so subclasses build or
 * reuse row views themselves.
 */
package com.zensabex.ostsz.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

public abstract class SelectorAdaper<A> extends ArrayAdapter<A> {
    /**
     * Takes a raw List, so the item types are not checked against A.
     */
    public SelectorAdaper(@NonNull Context context, int resource, int textViewResourceId, @NonNull List objects) {
        super(context, resource, textViewResourceId, objects);

    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return setView(position, convertView, parent);
    }

    protected abstract View setView(int position, View convertView, ViewGroup parent);


}
