/*
 * Serializable holder for level, seconds, time, hintTaken and moves as strings and position as an
 * int. Each value is read and written through plain accessors with no validation, so unset strings
 * stay null.
 */
package lego.puzzel.ToysLego.model;

import java.io.Serializable;

/**
 * With no serialVersionUID the JVM derives one from the class shape, so changing fields breaks
 * reading older serialized copies.
 */
@SuppressWarnings("serial")
public class PhotoRecord implements Serializable
{

    private String level;
    private String seconds;
    private String time;
    private int position;
    private String hintTaken;
    private String moves;

    public String getMoves()
    {
	return moves;
    }

    public void setMoves(String moves)
    {
	this.moves = moves;
    }

    public void setPosition(int position)
    {
	this.position = position;
    }

    public String getHintTaken()
    {
	return hintTaken;
    }

    public void setHintTaken(String hintTaken)
    {
	this.hintTaken = hintTaken;
    }

    public int getPosition()
    {
	return position;
    }

    public void setTime(String time)
    {
	this.time = time;
    }

    public String getTime()
    {
	return time;
    }

    public void setSeconds(String seconds)
    {
	this.seconds = seconds;
    }

    public String getSeconds()
    {
	return seconds;
    }

    public void setLevel(String level)
    {
	this.level = level;
    }

    public String getLevel()
    {
	return level;
    }

}
