/*
 * Orders PhotoRecord objects by getSeconds parsed as a long: smallest first when ascending,
 * largest first otherwise.
 */
package lego.puzzel.ToysLego;

import java.util.Comparator;

import lego.puzzel.ToysLego.model.PhotoRecord;

public class ScoreComparator
    implements Comparator
{

    boolean ascending;

    public ScoreComparator(boolean ascending)
    {
        this.ascending = ascending;
    }

    @Override
    public int compare(Object obj, Object obj1)
    {
        Long long1 = Long.valueOf(Long.parseLong(((PhotoRecord)obj).getSeconds()));
        Long long2 = Long.valueOf(Long.parseLong(((PhotoRecord)obj1).getSeconds()));
        // For example, comparing 30 with 45 gives a negative result when ascending, so 30 sorts
        // first, and a positive result when descending. A non-numeric seconds string throws
        // NumberFormatException.
        return ascending ? long1.compareTo(long2) : long2.compareTo(long1);
    }
}
