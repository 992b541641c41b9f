package lego.puzzel.ToysLego.model;

import java.io.Serializable;

@SuppressWarnings("serial")
public class PhotoRecord implements Serializable
{

    private String timeText;
    private String label;
    private String imagePath;
    private int score;
    private String caption;
    private String description;

    public String getDescription()
    {
	return description;
    }

    public void setDescription(String description)
    {
	this.description = description;
    }

    public void setScore(int score)
    {
	this.score = score;
    }

    public String getCaption()
    {
	return caption;
    }

    public void setCaption(String caption)
    {
	this.caption = caption;
    }

    public int getScore()
    {
	return score;
    }

    public void setImagePath(String imagePath)
    {
	this.imagePath = imagePath;
    }

    public String getImagePath()
    {
	return imagePath;
    }

    public void setLabel(String label)
    {
	this.label = label;
    }

    public String getLabel()
    {
	return label;
    }

    public void setTimeText(String timeText)
    {
	this.timeText = timeText;
    }

    public String getTimeText()
    {
	return timeText;
    }

}
