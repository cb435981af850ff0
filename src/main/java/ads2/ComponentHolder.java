/*
 * Holds one process-wide set of three collaborators in a static slot: a result listener, a remote
 * config source and a consent consumer. A call to init on the factory or on the class builds a new
 * holder and replaces whatever was there. getInstance and getFactory read that slot back and
 * return null until init has run. RemoteConfigHelper reads getRcAdapter from here on every remote
 * lookup, so the adapter set here can replace fetched values.
 */
package ads2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ComponentHolder {
    private final AdResultListener initComponent;
    private final RemoteConfigSource rcAdapter;
    private final androidx.core.util.Consumer consentConsumer;
    private static ComponentHolder instance;
    /**
     * A companion-style object; the static init and getFactory calls below route through it.
     */
    public static final ComponentHolderFactory factory = new ComponentHolderFactory(null);

    /**
     * The marker argument only tells this public constructor apart from the private one and is
     * ignored.
     */
    public ComponentHolder(
            AdResultListener initComponent,
            RemoteConfigSource rcAdapter,
            androidx.core.util.Consumer consentConsumer,
            DefaultConstructorMarker marker
    ) {
        this(initComponent, rcAdapter, consentConsumer);
    }

    public final androidx.core.util.Consumer getConsentConsumer() {
        return consentConsumer;
    }

    public final AdResultListener getInitComponent() {
        return initComponent;
    }

    public final RemoteConfigSource getRcAdapter() {
        return rcAdapter;
    }

    public static final ComponentHolder getInstance() {
        return instance;
    }

    private ComponentHolder(
            AdResultListener initComponent,
            RemoteConfigSource rcAdapter,
            androidx.core.util.Consumer consentConsumer
    ) {
        this.initComponent = initComponent;
        this.rcAdapter = rcAdapter;
        this.consentConsumer = consentConsumer;
    }

    public static final void setInstance(ComponentHolder inst_) {
        // Replaces the holder with no check, so passing null clears it.
        instance = inst_;
    }

    public static final class ComponentHolderFactory {
        public ComponentHolderFactory(DefaultConstructorMarker marker) {
            this();
        }

        private ComponentHolderFactory() {
        }

        public final ComponentHolder getInstance() {
            return ComponentHolder.getInstance();
        }

        public final void init(
                AdResultListener initComponent,
                RemoteConfigSource rcAdapter,
                androidx.core.util.Consumer consentInformationConsumer
        ) {
            // These checks fail fast if any argument is null, before the shared holder is touched.
            Intrinsics.checkNotNullParameter(initComponent, "initComponent");
            Intrinsics.checkNotNullParameter(rcAdapter, "rcAdapter");
            Intrinsics.checkNotNullParameter(consentInformationConsumer, "consentInformationConsumer");
            // Each call replaces any earlier holder; code that kept a reference to the old holder
            // keeps seeing the old collaborators.
            ComponentHolder.setInstance(
                    new ComponentHolder(
                            initComponent,
                            rcAdapter,
                            consentInformationConsumer,
                            null
                    )
            );
        }
    }


    /**
     * Despite its name, this returns the current holder, not the factory, and returns null before
     * init.
     */
    public static final ComponentHolder getFactory() {
        return ComponentHolder.factory.getInstance();
    }

    public static final void init(
            AdResultListener initComponent,
            RemoteConfigSource rcAdapter,
            androidx.core.util.Consumer consentInformationConsumer
    ) {
        ComponentHolder.factory.init(
                initComponent,
                rcAdapter,
                consentInformationConsumer
        );
    }
}
