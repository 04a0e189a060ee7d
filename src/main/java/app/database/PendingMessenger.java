package app.database;

/**
 * The DAO that AppDatabase hands out as getDao40 / downvoteBrilavioDao: callers read the database
 * from lock and the shared statement from current. The copy of TSnackbar's SnackbarManager that
 * shared this class (its queue of current and next records) is taken out: the app shows its
 * snackbars through the TSnackbar stand-in's own SnackbarManager. So is the copy of
 * androidx.transition's TransitionValuesMaps (variant 3), which nothing created.
 */
public final class PendingMessenger {
    // Set by AppDatabase_Impl when this object serves as a Room DAO: the database and the
    // insert adapter and statements its callers bind through.
    public Object database;
    public Object insertAdapter;
    public Object statement;
    public Object secondStatement;

    public Object lock;
    public Object handler;
    public Object current;
    public Object next;

    public PendingMessenger() {
    }
}
