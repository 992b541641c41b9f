package lego.puzzel.ToysLego.model;

import java.io.Serializable;

import lego.puzzel.ToysLego.activity.Tile;

@SuppressWarnings("serial")
public class BoardState implements Serializable
{
    private int moveCount;

    private int elapsedTime;

    private Tile[] tiles;

    public int getMoveCount()
    {
	return moveCount;
    }

    public void setMoveCount(int moveCount)
    {
	this.moveCount = moveCount;
    }

    public void setTiles(Tile[] tiles)
    {
	this.tiles = tiles;
    }

    public int getElapsedTime()
    {
	return elapsedTime;
    }

    public void setElapsedTime(int elapsedTime)
    {
	this.elapsedTime = elapsedTime;
    }

    public Tile[] getTiles()
    {
	return tiles;
    }
}
