/*
 * Tracks one call's hold on a pooled connection and on its current exchange, changing that state
 * only under the connectionPool monitor. exchangeMessageDone records request and response
 * completion and, once both are done, clears the exchange and calls maybeReleaseConnection.
 * streamFailed sets released and then calls it as well. maybeReleaseConnection detaches the
 * connection through detachConnection when no exchange is active. cancel, also reached from
 * CallTimeout.n(), stops the active exchange or the chosen connection, acting only after the lock
 * is dropped.
 */
package app.connection;

import ac.o_2;
import ac.w_2;
import ac.y_2;
import ac.z_2;

import app.connection.c_2;
import app.connection.d_2;
import app.connection.e_2;
import app.connection.f_2;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.Socket;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

public final class StreamAllocation
{
  public final ac.d_2 address;
  public final o_2 eventListener;
  public final CallTimeout timeout = new CallTimeout();
  
  @Nullable
  public Object callStackTrace;
  public final w_2 client;
  
  public final f_2 connectionPool;
  
  public d_2 exchange;
  public z_2 route;
  @Nullable
  public c_2 currentExchange;
  
  public e_2 connection;
  
  public boolean requestDone;
  public boolean responseDone;
  public boolean canceled;
  public boolean noNewStreams;
  public boolean released;
  
  public StreamAllocation(final w_2 client, final y_2 request)
  {
    this.client = client;
    bc.a_2.a.getClass();
    connectionPool = client.s.a;
    address = request;
    eventListener = (o_2) client.i.a;
    timeout.g(client.x_2, TimeUnit.MILLISECONDS);
  }
  
  // Detaches this allocation from its connection; returns the socket to close when the
  // now idle connection was evicted from the pool, otherwise null.
  @Nullable
  public final Socket detachConnection()
  {
    // The caller must hold the connectionPool monitor, because notifyAll below needs it, and
    // this.connection must be non-null. The loop scans connection.p for the Reference whose get()
    // is this allocation, leaving j at -1 when none matches.
    final var connection = this.connection;
    final int size = connection.p.size();
    int j = 0;
    while (true)
    {
      if (j >= size) {
        j = -1;
        break;
      }
      final Reference reference = (Reference) connection.p.get(j);
      if (reference.get() == this) {
        break;
      }
      j++;
    }
    if (j == -1) {
      throw new IllegalStateException();
    }
    final e_2 releasedConnection = this.connection;
    releasedConnection.p.remove(j);
    this.connection = null;
    int closeConnection = 0;
    // This runs only when the last reference is gone. q gets the current nanoTime. If k is false
    // and pool.a is non-zero, the connection stays and threads waiting on the pool are woken.
    // Otherwise it leaves pool.d and its e socket is returned to the caller.
    if (releasedConnection.p.isEmpty())
    {
      releasedConnection.q = System.nanoTime();
      f_2 connectionPool = this.connectionPool;
      connectionPool.getClass();
      if (!releasedConnection.k && connectionPool.a != 0)
      {
        connectionPool.notifyAll();
      } else {
        connectionPool.d.remove(releasedConnection);
        closeConnection = 1;
      }
      if (closeConnection != 0) {
        return releasedConnection.e;
      }
    }
    return null;
  }
  
  @Nullable
  public final IOException exchangeMessageDone(@Nullable c_2 finishedExchange,
                                               boolean requestFinished,
                                               boolean responseFinished,
                                               @Nullable IOException exception)
  {
    boolean release;
    synchronized (connectionPool)
    {
      c_2 localExchange = currentExchange;
      // A call for any exchange other than currentExchange changes nothing and returns the
      // exception as given.
      if (finishedExchange != localExchange) {
        return exception;
      }
      boolean changed;
      if (requestFinished)
      {
        changed = !requestDone;
        requestDone = true;
      } else {
        changed = false;
      }
      if (responseFinished)
      {
        if (!responseDone) {
          changed = true;
        }
        responseDone = true;
      }
      // The release happens only on the call that flips a flag and leaves both flags set. Example:
      // a requestFinished call sets requestDone only. A later responseFinished call flips
      // responseDone, bumps m and releases. A repeat of that call sees changed false and does
      // nothing.
      if (requestDone && responseDone && changed)
      {
        localExchange.b().m++;
        currentExchange = null;
        release = true;
      } else {
        release = false;
      }
    }
    return release ? maybeReleaseConnection(exception, false) : exception;
  }
  
  @Nullable
  public final IOException maybeReleaseConnection(@Nullable IOException exception, boolean force)
  {
    boolean released;
    Socket socket;
    e_2 connection;
    synchronized (connectionPool)
    {
      if (force && currentExchange != null) {
        throw new IllegalStateException("cannot release connection while it is in use");
      }
      connection = this.connection;
      // Detaching needs a connection, no active exchange, and force or released set. The check
      // below keeps the local connection only when detachConnection has cleared this.connection.
      if (connection != null && currentExchange == null && (force || this.released)) {
        socket = detachConnection();
      } else {
        socket = null;
      }
      if (this.connection != null) {
        connection = null;
      }
      released = (this.released && currentExchange == null);
    }
    // This runs after the lock is dropped. socket is null unless detachConnection also took the
    // connection out of the pool.
    bc.d_2.e(socket);
    if (connection != null) {
      eventListener.getClass();
    }
    if (released)
    {
      if (exception != null) {
        released = true;
      } else {
        released = false;
      }
      // This is reached only when released is set. If noNewStreams is false and timeout.l()
      // returns true, the result becomes an InterruptedIOException("timeout") whose cause is the
      // original exception.
      if (!noNewStreams && timeout.l())
      {
        InterruptedIOException localInterruptedIOException = new InterruptedIOException("timeout");
        if (exception != null) {
          localInterruptedIOException.initCause(exception);
        }
        exception = localInterruptedIOException;
      }
      if (released)
        eventListener.getClass();
      else
        eventListener.getClass();
    }
    return exception;
  }
  
  @Nullable
  public final IOException streamFailed(@Nullable IOException exception)
  {
    synchronized (connectionPool) {
      released = true;
    }
    return maybeReleaseConnection(exception, false);
  }
  
  public final class CallTimeout
    extends kc.c_2
  {
    public CallTimeout() {}
    
    @Override
    public final void n()
    {
      StreamAllocation.this.cancel();
    }
  }

  public final void cancel()
  {
    c_2 localExchange;
    e_2 connectionToCancel;
    synchronized (connectionPool)
    {
      canceled = true;
      localExchange = currentExchange;
      d_2 finder = exchange;
      if ((finder == null) || ((connectionToCancel = finder.g) == null)) {
        connectionToCancel = connection;
      }
    }
    // The target is chosen under the lock but acted on after it. An active exchange wins over the
    // connection, and the connection comes from exchange.g when that is set.
    if (localExchange != null) {
      localExchange.d.cancel();
    } else if (connectionToCancel != null) {
      bc.d_2.e(connectionToCancel.d);
    }
  }
  
  public final void clearExchange()
  {
    synchronized (connectionPool)
    {
      // Throws IllegalStateException once released is set; otherwise drops the current exchange.
      if (!released)
      {
        currentExchange = null;
        return;
      }
      throw new IllegalStateException();
    }
  }

  public final boolean isCanceled()
  {
    synchronized (connectionPool)
    {
      boolean bool = canceled;
      return bool;
    }
  }

  /**
   * As a WeakReference it does not keep the StreamAllocation reachable, while the extra allocation
   * object is held strongly.
   */
  public static final class AllocationReference
    extends WeakReference<StreamAllocation>
  {
    public final Object allocation;
    
    public AllocationReference(StreamAllocation streamAllocation, Object allocation)
    {
      super(streamAllocation);
      this.allocation = allocation;
    }
  }
}
