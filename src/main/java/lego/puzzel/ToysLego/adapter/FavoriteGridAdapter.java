/*
 * Grid adapter that shows each Integer item as a square thumbnail, sized so the configured number
 * of columns fills the screen width. The cell size is computed once in the constructor, and one
 * shared layout params object is applied to every thumbnail. getView decodes a bitmap at that size
 * for each item and falls back to the launcher icon when decoding yields null. setItems replaces
 * the list and refreshes the grid.
 */
package lego.puzzel.ToysLego.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import lego.puzzel.ToysLego.R;
import lego.puzzel.ToysLego.audio.GameUtils;

public class FavoriteGridAdapter extends BaseAdapter
{

    private Context context;
    private ArrayList items;
    private int itemWidth;
    private int itemHeight;
    /**
     * Shared by every thumbnail view and set up only once, in the constructor.
     */
    private RelativeLayout.LayoutParams layoutParams;
    private int screenWidth;
    private float spacing;
    private int columns;
    private LayoutInflater inflater;
    private float padding;

    public FavoriteGridAdapter(Context context)
    {
        itemWidth = 0;
        itemHeight = 0;
        screenWidth = 0;
        spacing = 0.0F;
        columns = 0;
        padding = 0.0F;
        this.context = context;
        inflater = (LayoutInflater)context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        screenWidth = GameUtils.getScreenWidth(context);
        columns = context.getResources().getInteger(R.integer.grid_columns);
        spacing = context.getResources().getDimension(R.dimen.grid_view_spacing);
        padding = context.getResources().getDimension(R.dimen.grid_view_padding);
        // The width left after the columns - 1 gaps and the padding on both sides is split evenly
        // across the columns. For example, a 1080 screen with 3 columns, spacing 10 and padding 20
        // gives (1080 - (20 + 40)) / 3 = 340. The int cast drops any fraction.
        itemWidth = (int)((screenWidth - ((columns - 1) * spacing * 1.0D + padding * 2.0F * 1.0D)) / columns);
        itemHeight = itemWidth;
        layoutParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
    }

    @Override
    public int getCount()
    {
        // A null list counts as empty, so the grid shows no cells before setItems is called.
        return items != null ? items.size() : 0;
    }

    public Integer getItemAt(int i)
    {
        return items != null ? (Integer)items.get(i) : null;
    }

    @Override
    public Object getItem(int i)
    {
        return getItemAt(i);
    }

    @Override
    public long getItemId(int i)
    {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        // A recycled view already carries its holder, and the holder's thumbnail already has the
        // layout params. Only a fresh inflation needs both set up.
        if (view == null)
        {
            view = inflater.inflate(R.layout.favorite_gridview_item, null);
            ThumbnailHolder thumbnailholder = new ThumbnailHolder();
            thumbnailholder.thumbnail = (ImageView)view.findViewById(R.id.thumbnail_imageview);
            thumbnailholder.thumbnail.setLayoutParams(layoutParams);
            view.setTag(thumbnailholder);
        }
        Integer integer = getItemAt(i);
        ThumbnailHolder thumbnailholder1 = (ThumbnailHolder)view.getTag();
        // The bitmap is decoded again on every call, including for recycled views, at the computed
        // cell size.
        Bitmap bitmap = GameUtils.decodeSampledBitmap(context, integer.intValue(), itemWidth, itemHeight);
        if (bitmap != null)
        {
            thumbnailholder1.thumbnail.setImageBitmap(bitmap);
        } else
        {
            thumbnailholder1.thumbnail.setImageResource(R.drawable.ic_launcher);
        }
        return view;
    }

    public void setItems(ArrayList arraylist)
    {
        items = arraylist;
        notifyDataSetChanged();
    }
}
