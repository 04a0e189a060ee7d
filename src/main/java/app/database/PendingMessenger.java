package app.database;

/**
 * The DAO that AppDatabase hands out as getDao40 / downvoteBrilavioDao: callers read the database
 * from lock and the shared statement from current. The copy of TSnackbar's SnackbarManager that
 * shared this class (its queue of current and next records) is taken out: the app shows its
 * snackbars through the TSnackbar stand-in's own SnackbarManager. So is the copy of
 * androidx.transition's TransitionValuesMaps (variant 3), which nothing created.
 */
public final class PendingMessenger {
    public Object lock;
    public Object handler;
    public Object current;
    public Object next;

    public PendingMessenger() {
    }
}
