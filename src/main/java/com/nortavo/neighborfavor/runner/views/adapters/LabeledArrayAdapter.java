/*
 * Adapts two parallel string arrays for a spinner: the closed spinner shows the label at the
 * selected position, while the drop-down rows come from the base ArrayAdapter built on the data
 * array. Callers read the underlying value with getItem and the user-facing text with getLabel. In
 * hint mode the first position is drawn in a muted colour so it reads as a placeholder, and
 * setSelectedIndex marks which drop-down row gets a tinted background.
 */
package com.nortavo.neighborfavor.runner.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.nortavo.neighborfavor.runner.R;

/**
 * An array adapter object for labeled objects in spinners (for more user facing info)
 */
public class LabeledArrayAdapter extends ArrayAdapter<String>{
    LayoutInflater mLayoutInflater;

    private String [] mData;
    /**
     * Must be at least as long as mData, because the count comes from mData and getView indexes
     * this array with the same position.
     */
    private String [] mLabels;

    private Context mContext;
    private final int mHeaderLayoutId;
    /**
     * A colour resource id, resolved through getResources().getColor when drawn, not a packed
     * colour value.
     */
    private int mLayoutTextColor;
    private boolean mShowAsHint;
    /**
     * -1 means no drop-down row is highlighted until setSelectedIndex is called.
     */
    private int mSelectedIndex = -1;

    public LabeledArrayAdapter(Context mContext, String [] data, String [] labels, int headerLayoutId, int resource,
                               boolean showAsHint, int textColor) {
        super(mContext,resource, data);
        this.mContext = mContext;
        this.mData = data;
        this.mLayoutInflater  = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mLabels = labels;
        this.mHeaderLayoutId = headerLayoutId;
        this.mShowAsHint = showAsHint;
        this.mLayoutTextColor = textColor;
    }

    @Override
    public String getItem(int position) {
        return mData[position];
    }

    public String getLabel(int position) {
        return mLabels[position];
    }

    public void setSelectedIndex(int selectedIndex) {
        mSelectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        return mData.length;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new header view on every call with no parent; if the layout has no
        // spinner_title_tv, the labelling step is skipped and the bare view is returned.
        View viewHeader = mLayoutInflater.inflate(mHeaderLayoutId, null);
        TextView headerTextView = (TextView) viewHeader.findViewById(R.id.spinner_title_tv);
        if (headerTextView != null) {
            String title = mLabels[position];
            headerTextView.setText(title);

            if (mShowAsHint) {
                if (position == 0) {
                    headerTextView.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryWithOpacity));
                } else {
                    headerTextView.setTextColor(mContext.getResources().getColor(mLayoutTextColor));
                }
            }
        }
        return viewHeader;
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);

        if (position == mSelectedIndex) {
            view.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimaryTransparent));
        } else {
            view.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        return view;
    }
}
