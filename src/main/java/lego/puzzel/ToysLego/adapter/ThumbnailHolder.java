/*
 * Holds the ImageView of one grid cell, found once at inflation and kept in the cell's tag.
 */
package lego.puzzel.ToysLego.adapter;

import android.widget.ImageView;

class ThumbnailHolder
{

    ImageView thumbnail;

    ThumbnailHolder()
    {
    }
}
