/*
 * Copies the object remover's layout ids from this package's R into named constants, and the
 * private constructor prevents instances.
 */
package galnorio;

/** Layout ids of the object remover's screens. */
public final class Layouts {
    public static final int orm_fragment_edit = R.layout.orm_fragment_edit;
    public static final int orm_fragment_home = R.layout.orm_fragment_home;
    public static final int orm_fragment_result = R.layout.orm_fragment_result;
    public static final int orm_item_our_app = R.layout.orm_item_our_app;

    private Layouts() {
    }
}
