/*
 * Builds the list in field a once, at class load. It holds 19 entries in fixed order. Each entry
 * pairs an A_2 value or collection (for the last entry, a regex) with an array of e_2 values. Four
 * of the entries also carry one more value.
 */
package w5;

import com.google.android.gms.internal.play_billing.e0_2;
import com.google.android.gms.internal.play_billing.i1_2;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public abstract class z_2 extends V0.f_2 {
    public static final List a;

    static {
        k_2[] rules = new k_2[19];
        rules[0] = new k_2(A_2.i, new e_2[]{p_2.c, new I_2(1, 0)});
        rules[1] = new k_2(A_2.j, new e_2[]{p_2.c, new I_2(2, 0)}, w_2.F);
        rules[2] = new k_2(A_2.a, new e_2[]{p_2.c, t_2.a, new I_2(2, 0), n_2.a});
        rules[3] = new k_2(A_2.b, new e_2[]{p_2.c, t_2.a, new I_2(3, 0), n_2.a});
        rules[4] = new k_2(A_2.c, new e_2[]{p_2.c, t_2.a, new I_2(2, 1), n_2.a});
        rules[5] = new k_2(A_2.g, new e_2[]{p_2.c});
        rules[6] = new k_2(A_2.f, new e_2[]{p_2.c, K_2.c, t_2.a, C_2.c});
        rules[7] = new k_2(A_2.h, new e_2[]{p_2.c, J_2.c});
        rules[8] = new k_2(A_2.k, new e_2[]{p_2.c, J_2.c});
        rules[9] = new k_2(A_2.l, new e_2[]{p_2.c, J_2.c, C_2.c});
        rules[10] = new k_2(A_2.p, new e_2[]{p_2.c, K_2.c, t_2.a});
        rules[11] = new k_2(A_2.q, new e_2[]{p_2.c, K_2.c, t_2.a});
        rules[12] = new k_2(A_2.d, new e_2[]{o_2.c}, x_2.F);
        rules[13] = new k_2(A_2.e, new e_2[]{p_2.c, E_2.c, K_2.c, t_2.a});
        rules[14] = new k_2((Collection) A_2.s, new e_2[]{p_2.c, K_2.c, t_2.a});
        rules[15] = new k_2((Collection) A_2.r, new e_2[]{p_2.c, J_2.c});
        // Unlike its neighbours, this entry's key is a collection made from two A_2 values.
        rules[16] = new k_2((Collection) e0_2.r(new Z4.f_2[]{A_2.n, A_2.o}), new e_2[]{p_2.c}, y_2.F);
        rules[17] = new k_2((Collection) A_2.t, new e_2[]{p_2.c, G_2.c, K_2.c, t_2.a});
        A5.e_2 regex = A_2.m;
        i1_2.q(regex, "regex");
        // The last entry uses a different constructor that takes the regex in place of a key, with
        // null for two other arguments and a copy of its two-element array.
        rules[18] = new k_2(null, regex, null, i_2.F, Arrays.copyOf(new e_2[]{p_2.c, J_2.c}, 2));
        // All 19 slots are assigned above, so the list holds no null entry.
        a = e0_2.r(rules);
    }
}
