package app.ui;

/**
 * Action that does nothing. It holds no state, so INSTANCE can be shared.
 */
public final class NoOpAction extends q7.g_2 implements p7.a_2 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public Object a() {
        return h7.n_2.a;
    }
}
