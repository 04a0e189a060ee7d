package app.core.modules.ui.training;

/**
 * The page the older training screen opens on when it is started from the login (isLoginToApp).
 */
public final class TrainingAdFragment extends TrainingFragment {
}
