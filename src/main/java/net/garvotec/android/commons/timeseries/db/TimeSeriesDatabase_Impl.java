/*
 * Supplies the single-table setup for TimeSeriesDatabase. d builds a q_2 from this database, two
 * empty maps and the table name time_series_records. e puts the configuration, a D_2 built from
 * this and two fixed hash strings into an F_2, then passes the built c_2 to the configuration's
 * factory. h returns an empty set, and i maps EntryWriter to an empty list.
 */
package net.garvotec.android.commons.timeseries.db;

import A0.b_2;

import D0.c_2;
import D0.e_2;

import N0.D_2;

import records.EntryWriter;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import x7.n_2;

import z0.F_2;
import z0.f_2;
import z0.q_2;

public final class TimeSeriesDatabase_Impl extends TimeSeriesDatabase {


    @Override
    public final q_2 d() {
        return new q_2(this, new HashMap(0), new HashMap(0), "time_series_records");
    }

    @Override
    public final e_2 e(f_2 databaseConfig) {
        F_2 callback = new F_2(databaseConfig, new D_2(this, 2, 2), "fc97ed6c360201ea8d8f40c2a823902a", "470102b99584d1cc1b43fb90c1e53bb9");
        c_2 builderT = n_2.t(databaseConfig.a);

        builderT.b = databaseConfig.b;
        builderT.c = callback;
        c_2 configuration = builderT.a();

        return databaseConfig.c.a(configuration);
    }

    @Override
    public final List f(LinkedHashMap map) {
        // Arrays.asList over an empty array gives a fixed-size empty list, so callers cannot add
        // entries to it.
        return Arrays.asList(new b_2[0]);
    }

    @Override
    public final Set h() {
        return new HashSet();
    }

    @Override
    public final Map i() {
        HashMap map = new HashMap();
        map.put(EntryWriter.class, Collections.emptyList());
        return map;
    }
}
