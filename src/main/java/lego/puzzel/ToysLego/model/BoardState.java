/*
 * Serializable snapshot of a puzzle board holding its tiles, the empty slot's index and a
 * misplaced-tile count.
 */
package lego.puzzel.ToysLego.model;

import java.io.Serializable;

import lego.puzzel.ToysLego.activity.Tile;

@SuppressWarnings("serial")
public class BoardState implements Serializable
{
    private int misplacedCount;

    private int emptyIndex;

    private Tile[] tiles;

    public int getMisplacedCount()
    {
	return misplacedCount;
    }

    public void setMisplacedCount(int misplacedCount)
    {
	this.misplacedCount = misplacedCount;
    }

    /**
     * Keeps the caller's array reference, so later edits to that array change this state too.
     */
    public void setTiles(Tile[] tiles)
    {
	this.tiles = tiles;
    }

    public int getEmptyIndex()
    {
	return emptyIndex;
    }

    public void setEmptyIndex(int emptyIndex)
    {
	this.emptyIndex = emptyIndex;
    }

    public Tile[] getTiles()
    {
	return tiles;
    }
}
