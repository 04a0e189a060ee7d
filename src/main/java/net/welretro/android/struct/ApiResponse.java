package net.welretro.android.struct;

import o4.b_2;

/**
 * Generic envelope. T is the result type and is chosen by the caller.
 */
public class ApiResponse<T>
{
	@b_2(value = "done")
	private boolean done;
	@b_2(value = "error")
	private Error error;
	@b_2(value = "result")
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
