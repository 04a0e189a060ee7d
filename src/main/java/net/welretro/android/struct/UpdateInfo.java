/*
 * Holds the text, link and force flag of an update prompt, parsed from JSON.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public final class UpdateInfo
{
	@SerializedName("message")
	private String message;
	@SerializedName("changes_description")
	private String changesDescription;
	@SerializedName("url")
	private String url;
	@SerializedName("header")
	private String header;
	/**
	 * When the key is absent, this reads false, so the update is treated as optional.
	 */
	@SerializedName("is_force_update")
	private boolean forceUpdate;

	public String getChangesDescription()
	{
		return changesDescription;
	}

	public String getHeader()
	{
		return header;
	}

	public String getMessage()
	{
		return message;
	}

	public String getUrl()
	{
		return url;
	}

	public boolean isForceUpdate()
	{
		return forceUpdate;
	}
}
