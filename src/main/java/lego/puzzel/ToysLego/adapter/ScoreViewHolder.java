/*
 * Holds the four TextViews of one score row, looked up once at inflation and kept in the row's
 * tag.
 */
package lego.puzzel.ToysLego.adapter;

import android.widget.TextView;

class ScoreViewHolder
{

    TextView helpView;
    TextView movesView;
    TextView noView;
    TextView timeView;

    ScoreViewHolder()
    {
    }
}
