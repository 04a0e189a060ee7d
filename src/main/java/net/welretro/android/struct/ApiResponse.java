/*
 * Wraps every response: done flag, optional Error and a typed result, which Gson can fill
 * correctly only when given the full parameterized type.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class ApiResponse<T>
{
	@SerializedName(value = "done")
	private boolean done;
	@SerializedName(value = "error")
	private Error error;
	@SerializedName(value = "result")
	private T result;

	public Error getError()
	{
		return error;
	}

	public T getResult()
	{
		return result;
	}

	public boolean isDone()
	{
		return done;
	}

}
