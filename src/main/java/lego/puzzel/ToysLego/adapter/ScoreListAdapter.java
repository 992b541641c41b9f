/*
 * List adapter for a score table. Each PhotoRecord row shows its 1-based rank, moves, time and
 * whether a hint was taken, and one row can get a highlighted border. The yes and no labels are
 * read from resources once. setScores swaps the data and refreshes, setHighlightedPosition picks
 * the row, and release drops the held references.
 */
package lego.puzzel.ToysLego.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import lego.puzzel.ToysLego.R;
import lego.puzzel.ToysLego.model.PhotoRecord;

public class ScoreListAdapter extends BaseAdapter
{

    private Context context;
    private String yesText;
    private String noText;
    private LayoutInflater inflater;
    private ArrayList scores;
    /**
     * Starts at 0, so the first row is highlighted until setHighlightedPosition is called. A new
     * value shows only as rows are next drawn, since the setter does not notify.
     */
    private int highlightedPosition;

    public ScoreListAdapter(Context context)
    {
        this.context = context;
        yesText = context.getString(R.string.yes);
        noText = context.getString(R.string.no);
        inflater = (LayoutInflater)context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount()
    {
        return scores != null ? scores.size() : 0;
    }

    @Override
    public Object getItem(int i)
    {
        return getScore(i);
    }

    @Override
    public long getItemId(int i)
    {
        return i;
    }

    public PhotoRecord getScore(int i)
    {
        return scores != null ? (PhotoRecord)scores.get(i) : null;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        PhotoRecord photorecord = getScore(i);
        if (view == null)
        {
            view = inflater.inflate(R.layout.scorelist_layout, null);
            ScoreViewHolder scoreviewholder = new ScoreViewHolder();
            scoreviewholder.noView = (TextView)view.findViewById(R.id.no_textview);
            scoreviewholder.timeView = (TextView)view.findViewById(R.id.time_textview);
            scoreviewholder.movesView = (TextView)view.findViewById(R.id.moves_textview);
            scoreviewholder.helpView = (TextView)view.findViewById(R.id.helptaken_textview);
            view.setTag(scoreviewholder);
        }
        ScoreViewHolder scoreviewholder1 = (ScoreViewHolder)view.getTag();
        // Rows with no holder or no record are returned as inflated or recycled, unchanged.
        if (scoreviewholder1 != null && photorecord != null)
        {
            scoreviewholder1.movesView.setText(photorecord.getMoves());
            scoreviewholder1.timeView.setText(photorecord.getTime());
            // Position 0 is shown as rank 1.
            scoreviewholder1.noView.setText(String.valueOf(i + 1));
            // The match is case-insensitive, so "TRUE" also shows the yes label. Any other string,
            // including "false", shows the no label.
            if (photorecord.getHintTaken().equalsIgnoreCase("true"))
                scoreviewholder1.helpView.setText(yesText);
            else
                scoreviewholder1.helpView.setText(noText);
            // Both branches set a background because a recycled row may still carry the highlight
            // from another position.
            if (highlightedPosition == i)
                view.setBackgroundResource(R.drawable.rounded_rectangle_blue_border);
            else
                view.setBackgroundResource(R.color.transparent);
        }
        return view;
    }

    public void release()
    {
        // After release, getCount returns 0.
        scores = null;
        inflater = null;
        context = null;
    }

    public void setHighlightedPosition(int i)
    {
        highlightedPosition = i;
    }

    public void setScores(ArrayList arraylist)
    {
        scores = arraylist;
        notifyDataSetChanged();
    }
}
