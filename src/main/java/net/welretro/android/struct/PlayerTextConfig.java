package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

/**
 * Texts for the player and the full-screen player.
 */
public final class PlayerTextConfig
{
    /** Text for the player. */
    @SerializedName("player_text")
    private String playerText;

    /** Text for the full-screen player. */
    @SerializedName("full_screen_text")
    private String fullScreenText;


    public String getFullScreenText()
    {
        return fullScreenText;
    } // getFullScreenText()


    /**
     * Null when "player_text" is absent.
     */
    public String getPlayerText()
    {
        return playerText;
    } // getPlayerText()


    /**
     * The setters let the texts change after parsing; the getters return whatever was set last.
     */
    public void setFullScreenText(String fullScreenText)
    {
        this.fullScreenText = fullScreenText;
    } // setFullScreenText()


    public void setPlayerText(String playerText)
    {
        this.playerText = playerText;
    } // setPlayerText()


    /** The description of the premium lyric card in the player's list: the player text. */
    public String getDescription()
    {
        return playerText;
    }
} // PlayerTextConfig
