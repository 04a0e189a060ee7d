/*
 * Pairs two parsed demo-player objects, which Gson reads from demo_player_data and
 * nav_demo_player_data, with a string field for each and an int id; none of these three extra
 * fields is annotated. The class is neither Parcelable nor Serializable. Each setter replaces one
 * field, and nothing here converts an object to its string or back, so the two forms can disagree.
 */
package net.welretro.android.struct.entities;

import net.welretro.android.struct.DemoPlayerData;
import net.welretro.android.struct.NavDemoPlayerData;

import com.google.gson.annotations.SerializedName;

public class DemoPlayerSettings {
    private int id;

    /**
     * Kept apart from demoPlayerData; setting one leaves the other unchanged.
     */
    private String demoPlayerDataJson;

    private String navDemoPlayerDataJson;

    @SerializedName(value = "demo_player_data")
    private DemoPlayerData demoPlayerData;

    @SerializedName(value = "nav_demo_player_data")
    private NavDemoPlayerData navDemoPlayerData;

    public DemoPlayerData getDemoPlayerData() {
        return demoPlayerData;
    }

    public String getDemoPlayerDataJson() {
        return demoPlayerDataJson;
    }

    public int getId() {
        return id;
    }

    public NavDemoPlayerData getNavDemoPlayerData() {
        return navDemoPlayerData;
    }

    public String getNavDemoPlayerDataJson() {
        return navDemoPlayerDataJson;
    }

    public void setDemoPlayerData(DemoPlayerData demoPlayerData) {
        this.demoPlayerData = demoPlayerData;
    }

    public void setDemoPlayerDataJson(String demoPlayerDataJson) {
        this.demoPlayerDataJson = demoPlayerDataJson;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNavDemoPlayerData(NavDemoPlayerData navDemoPlayerData) {
        this.navDemoPlayerData = navDemoPlayerData;
    }

    public void setNavDemoPlayerDataJson(String navDemoPlayerDataJson) {
        this.navDemoPlayerDataJson = navDemoPlayerDataJson;
    }
}
