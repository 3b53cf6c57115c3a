/*
 * Captures an event store and a transport context so that a later call with a database can pass
 * all three to a static helper on the store.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;

/** Binds an event store and a transport context to a callback that runs against the database. */
final class SQLiteEventStoreFunction implements SQLiteEventStore.Function {
    private final SQLiteEventStore eventStore;
    private final TransportContext transportContext;

    private SQLiteEventStoreFunction(SQLiteEventStore eventStore, TransportContext transportContext) {
        this.eventStore = eventStore;
        this.transportContext = transportContext;
    }

    /**
     * The private constructor leaves this factory as the only way to build one.
     */
    public static SQLiteEventStore.Function create(SQLiteEventStore eventStore, TransportContext transportContext) {
        return new SQLiteEventStoreFunction(eventStore, transportContext);
    }

    @Override
    public Object apply(Object arg) {
        // A non-null argument that is not an SQLiteDatabase throws ClassCastException here.
        return SQLiteEventStore.lambda$loadNextEvent$9(this.eventStore, this.transportContext, (SQLiteDatabase) arg);
    }
}
