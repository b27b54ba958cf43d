/*
 * Holds nothing but static final fields: int index constants and int arrays of attribute ids, with
 * no methods and no instance state, and being abstract the class cannot be instantiated directly.
 * A reader picks one of the ATTR_SET_ arrays and reads array[INDEX_...] with an index numbered for
 * that array's layout. No code here links an index to its array. An index is meaningful only
 * against the array it was counted for, and the caller must make that pairing.
 */
package unnamed;

// Styleable attribute id arrays and the indices into them.
public abstract class AttributeIds
{
    /**
     * Every INDEX_ value is a zero-based position, so it is in range only when it is below the
     * length of the array it is used with: INDEX_A0 = 2 needs at least three entries, and an array
     * of two throws ArrayIndexOutOfBoundsException. These fields are static final ints set from
     * literals, so Java compiles their values straight into the code that reads them. A changed
     * value here reaches a caller only once that caller is recompiled too.
     */
    public static final int INDEX_A0 = 2;
    public static final int INDEX_A3 = 5;
    /**
     * INDEX_A5 is 0 and INDEX_F5 through INDEX_N5 count 1 to 9, yet INDEX_E5, INDEX_Y5, INDEX_t5
     * and INDEX_y5 are 0 as well. Equal values mean the same slot only within one array. Used
     * against different arrays, they name unrelated entries.
     */
    public static final int INDEX_A5 = 0;
    /**
     * INDEX_A6 = 9 carries on from INDEX_r6 = 0 through INDEX_z6 = 8, and the run goes on to
     * INDEX_R6 = 26. That makes 27 consecutive positions, 0 to 26. ATTR_SET_q6 and ATTR_SET_C5
     * each hold exactly 27 entries, so 26 would be their last valid slot.
     */
    public static final int INDEX_A6 = 9;
    /**
     * INDEX_A7 = 17 follows INDEX_z7 = 16: INDEX_j7 through INDEX_z7 count 0 to 16, and INDEX_A7
     * through INDEX_Z7 count 17 to 42. INDEX_a8 = 43 then carries the count on. Moving any one of
     * these shifts the meaning of its neighbours only if their values are also changed.
     */
    public static final int INDEX_A7 = 17;
    /**
     * At 71 this is the largest index in the class. Any array read with it must have at least 72
     * entries. ATTR_SET_i7 has exactly 72, so 71 is its last slot, and a value of 72 would fall
     * outside it.
     */
    public static final int INDEX_A8 = 71;
    public static final int INDEX_B0 = 3;
    public static final int INDEX_B3 = 6;
    public static final int INDEX_B6 = 10;
    public static final int INDEX_B7 = 18;
    public static final int INDEX_C0 = 4;
    public static final int INDEX_C3 = 7;
    public static final int INDEX_C6 = 11;
    public static final int INDEX_C7 = 19;
    /**
     * INDEX_C8, INDEX_D8 and INDEX_E8 count 0, 1 and 2. This count is separate from the run
     * INDEX_a8 = 43 to INDEX_A8 = 71, even though the names share a suffix. The suffix alone does
     * not tell which array an index belongs to.
     */
    public static final int INDEX_C8 = 0;
    public static final int INDEX_D0 = 5;
    public static final int INDEX_D3 = 8;
    public static final int INDEX_D6 = 12;
    public static final int INDEX_D7 = 20;
    public static final int INDEX_D8 = 1;
    public static final int INDEX_E0 = 6;
    public static final int INDEX_E3 = 9;
    public static final int INDEX_E5 = 0;
    public static final int INDEX_E6 = 13;
    public static final int INDEX_E7 = 21;
    public static final int INDEX_E8 = 2;
    public static final int INDEX_F0 = 7;
    public static final int INDEX_F2 = 0;
    public static final int INDEX_F5 = 1;
    public static final int INDEX_F6 = 14;
    public static final int INDEX_F7 = 22;
    /**
     * INDEX_G through INDEX_R count 0 to 11. INDEX_W to INDEX_Z, INDEX_l to INDEX_t and INDEX_w to
     * INDEX_y each restart at 0. So the value 0 appears under INDEX_G, INDEX_W, INDEX_l and
     * INDEX_w, and 1 under INDEX_H, INDEX_X, INDEX_m and INDEX_x.
     */
    public static final int INDEX_G = 0;
    public static final int INDEX_G0 = 8;
    public static final int INDEX_G2 = 1;
    /**
     * INDEX_G4 through INDEX_Z4 run without a gap from 0 to 19. An array used with the whole run
     * needs at least 20 entries. INDEX_b4, INDEX_f4, INDEX_j4 and INDEX_o4 each start further
     * counts at 0.
     */
    public static final int INDEX_G4 = 0;
    public static final int INDEX_G5 = 2;
    public static final int INDEX_G6 = 15;
    public static final int INDEX_G7 = 23;
    public static final int INDEX_H = 1;
    public static final int INDEX_H0 = 9;
    public static final int INDEX_H2 = 2;
    /**
     * INDEX_H3 to INDEX_L3 count 0 to 4, then INDEX_M3 jumps to 6, so no constant in this run
     * names slot 5. INDEX_A3 is 5, but it opens a different count, INDEX_A3 to INDEX_E3 covering 5
     * to 9.
     */
    public static final int INDEX_H3 = 0;
    public static final int INDEX_H4 = 1;
    public static final int INDEX_H5 = 3;
    public static final int INDEX_H6 = 16;
    public static final int INDEX_H7 = 24;
    public static final int INDEX_I = 2;
    public static final int INDEX_I0 = 10;
    public static final int INDEX_I2 = 3;
    public static final int INDEX_I3 = 1;
    public static final int INDEX_I4 = 2;
    public static final int INDEX_I5 = 4;
    public static final int INDEX_I6 = 17;
    public static final int INDEX_I7 = 25;
    public static final int INDEX_J = 3;
    public static final int INDEX_J0 = 11;
    public static final int INDEX_J2 = 4;
    public static final int INDEX_J3 = 2;
    public static final int INDEX_J4 = 3;
    public static final int INDEX_J5 = 5;
    public static final int INDEX_J6 = 18;
    public static final int INDEX_J7 = 26;
    public static final int INDEX_K = 4;
    public static final int INDEX_K0 = 12;
    public static final int INDEX_K2 = 5;
    public static final int INDEX_K3 = 3;
    public static final int INDEX_K4 = 4;
    public static final int INDEX_K5 = 6;
    public static final int INDEX_K6 = 19;
    public static final int INDEX_K7 = 27;
    public static final int INDEX_L = 5;
    public static final int INDEX_L0 = 13;
    public static final int INDEX_L1 = 0;
    public static final int INDEX_L3 = 4;
    public static final int INDEX_L4 = 5;
    public static final int INDEX_L5 = 7;
    public static final int INDEX_L6 = 20;
    public static final int INDEX_L7 = 28;
    public static final int INDEX_M = 6;
    public static final int INDEX_M0 = 14;
    public static final int INDEX_M1 = 1;
    public static final int INDEX_M2 = 0;
    /**
     * INDEX_M3 and INDEX_M4 both hold 6, yet they sit in separate counts. One gives no guide to
     * the other: changing one leaves the other as it is.
     */
    public static final int INDEX_M3 = 6;
    public static final int INDEX_M4 = 6;
    public static final int INDEX_M5 = 8;
    public static final int INDEX_M6 = 21;
    public static final int INDEX_M7 = 29;
    public static final int INDEX_N = 7;
    public static final int INDEX_N0 = 15;
    public static final int INDEX_N2 = 1;
    public static final int INDEX_N3 = 7;
    public static final int INDEX_N4 = 7;
    public static final int INDEX_N5 = 9;
    public static final int INDEX_N6 = 22;
    public static final int INDEX_N7 = 30;
    public static final int INDEX_O = 8;
    public static final int INDEX_O0 = 16;
    public static final int INDEX_O1 = 0;
    public static final int INDEX_O2 = 2;
    public static final int INDEX_O3 = 8;
    public static final int INDEX_O4 = 8;
    public static final int INDEX_O6 = 23;
    public static final int INDEX_O7 = 31;
    public static final int INDEX_P = 9;
    public static final int INDEX_P0 = 17;
    public static final int INDEX_P1 = 1;
    public static final int INDEX_P2 = 3;
    public static final int INDEX_P3 = 9;
    public static final int INDEX_P4 = 9;
    public static final int INDEX_P6 = 24;
    public static final int INDEX_P7 = 32;
    public static final int INDEX_Q = 10;
    public static final int INDEX_Q0 = 18;
    public static final int INDEX_Q1 = 2;
    public static final int INDEX_Q2 = 4;
    public static final int INDEX_Q3 = 10;
    public static final int INDEX_Q4 = 10;
    /**
     * INDEX_Q5 to INDEX_U5 count 2 to 6 and are preceded by INDEX_Y5 = 0 and INDEX_Z5 = 1. The
     * values 0 to 6 are spread over names that are not adjacent in this listing, so reading the
     * list in order does not show the layout of the array.
     */
    public static final int INDEX_Q5 = 2;
    public static final int INDEX_Q6 = 25;
    public static final int INDEX_Q7 = 33;
    public static final int INDEX_R = 11;
    public static final int INDEX_R0 = 19;
    public static final int INDEX_R1 = 3;
    public static final int INDEX_R2 = 5;
    public static final int INDEX_R4 = 11;
    public static final int INDEX_R5 = 3;
    public static final int INDEX_R6 = 26;
    public static final int INDEX_R7 = 34;
    public static final int INDEX_S0 = 20;
    public static final int INDEX_S1 = 4;
    public static final int INDEX_S2 = 6;
    public static final int INDEX_S4 = 12;
    public static final int INDEX_S5 = 4;
    public static final int INDEX_S7 = 35;
    public static final int INDEX_T0 = 21;
    public static final int INDEX_T1 = 5;
    public static final int INDEX_T2 = 7;
    /**
     * INDEX_T3 to INDEX_W3 count 0 to 3, and INDEX_Y3 = 0 with INDEX_Z3 = 1 start yet another
     * count. A new entry placed in such a run must take the next free value of that run, not the
     * next value seen in this file.
     */
    public static final int INDEX_T3 = 0;
    public static final int INDEX_T4 = 13;
    public static final int INDEX_T5 = 5;
    /**
     * INDEX_T6 to INDEX_Z6 count 0 to 6. INDEX_a6 then starts at 2 and runs to INDEX_h6 = 9, so
     * INDEX_a6 through INDEX_e6 hold the same values as INDEX_V6 through INDEX_Z6.
     */
    public static final int INDEX_T6 = 0;
    public static final int INDEX_T7 = 36;
    public static final int INDEX_U0 = 22;
    public static final int INDEX_U1 = 6;
    public static final int INDEX_U2 = 8;
    public static final int INDEX_U3 = 1;
    public static final int INDEX_U4 = 14;
    public static final int INDEX_U5 = 6;
    public static final int INDEX_U6 = 1;
    public static final int INDEX_U7 = 37;
    public static final int INDEX_V0 = 23;
    public static final int INDEX_V1 = 7;
    public static final int INDEX_V2 = 9;
    public static final int INDEX_V3 = 2;
    public static final int INDEX_V4 = 15;
    public static final int INDEX_V6 = 2;
    public static final int INDEX_V7 = 38;
    public static final int INDEX_W = 0;
    public static final int INDEX_W0 = 24;
    public static final int INDEX_W1 = 8;
    public static final int INDEX_W2 = 10;
    public static final int INDEX_W3 = 3;
    public static final int INDEX_W4 = 16;
    public static final int INDEX_W6 = 3;
    public static final int INDEX_W7 = 39;
    public static final int INDEX_X = 1;
    public static final int INDEX_X0 = 25;
    public static final int INDEX_X1 = 9;
    public static final int INDEX_X2 = 11;
    public static final int INDEX_X4 = 17;
    public static final int INDEX_X6 = 4;
    public static final int INDEX_X7 = 40;
    public static final int INDEX_Y = 2;
    public static final int INDEX_Y0 = 26;
    public static final int INDEX_Y1 = 10;
    public static final int INDEX_Y2 = 12;
    public static final int INDEX_Y3 = 0;
    public static final int INDEX_Y4 = 18;
    public static final int INDEX_Y5 = 0;
    public static final int INDEX_Y6 = 5;
    public static final int INDEX_Y7 = 41;
    public static final int INDEX_Z = 3;
    public static final int INDEX_Z0 = 27;
    public static final int INDEX_Z1 = 11;
    public static final int INDEX_Z2 = 13;
    public static final int INDEX_Z3 = 1;
    public static final int INDEX_Z4 = 19;
    public static final int INDEX_Z5 = 1;
    public static final int INDEX_Z6 = 6;
    public static final int INDEX_Z7 = 42;
    public static final int INDEX_a0 = 4;
    /**
     * INDEX_a1 = 28 continues from INDEX_Z0 = 27. That count begins at INDEX_y0 = 0 and INDEX_z0 =
     * 1, passes through INDEX_A0 = 2, and ends at INDEX_m1 = 41. It is separate from INDEX_a0 = 4
     * to INDEX_s0 = 23, which reuse many of the same values.
     */
    public static final int INDEX_a1 = 28;
    public static final int INDEX_a2 = 12;
    public static final int INDEX_a3 = 14;
    /**
     * INDEX_a5 to INDEX_h5 count 20 to 27. After that the run skips to INDEX_i5 = 30, so positions
     * 28 and 29 have no constant of their own here.
     */
    public static final int INDEX_a5 = 20;
    public static final int INDEX_a6 = 2;
    public static final int INDEX_a7 = 7;
    public static final int INDEX_a8 = 43;
    public static final int INDEX_b0 = 5;
    public static final int INDEX_b1 = 29;
    public static final int INDEX_b2 = 15;
    public static final int INDEX_b3 = 15;
    public static final int INDEX_b4 = 0;
    public static final int INDEX_b5 = 21;
    public static final int INDEX_b6 = 3;
    public static final int INDEX_b7 = 8;
    public static final int INDEX_b8 = 44;
    public static final int INDEX_c0 = 6;
    public static final int INDEX_c1 = 30;
    public static final int INDEX_c2 = 16;
    public static final int INDEX_c3 = 16;
    public static final int INDEX_c4 = 1;
    public static final int INDEX_c5 = 22;
    public static final int INDEX_c6 = 4;
    /**
     * INDEX_a7 to INDEX_d7 count 7 to 10. INDEX_e7 is 12 and INDEX_f7 is 14, which skips 11 and
     * 13. INDEX_c7 and INDEX_s7 are both 9 and belong to different counts.
     */
    public static final int INDEX_c7 = 9;
    public static final int INDEX_c8 = 45;
    public static final int INDEX_d0 = 7;
    public static final int INDEX_d1 = 31;
    public static final int INDEX_d3 = 19;
    public static final int INDEX_d5 = 23;
    public static final int INDEX_d6 = 5;
    public static final int INDEX_d7 = 10;
    public static final int INDEX_d8 = 46;
    public static final int INDEX_e0 = 8;
    public static final int INDEX_e1 = 32;
    public static final int INDEX_e2 = 0;
    public static final int INDEX_e3 = 20;
    public static final int INDEX_e5 = 24;
    public static final int INDEX_e6 = 6;
    public static final int INDEX_e7 = 12;
    public static final int INDEX_e8 = 47;
    public static final int INDEX_f0 = 9;
    public static final int INDEX_f1 = 33;
    public static final int INDEX_f3 = 21;
    public static final int INDEX_f4 = 0;
    public static final int INDEX_f5 = 25;
    public static final int INDEX_f6 = 7;
    public static final int INDEX_f7 = 14;
    public static final int INDEX_f8 = 48;
    public static final int INDEX_g0 = 10;
    public static final int INDEX_g1 = 34;
    public static final int INDEX_g4 = 1;
    public static final int INDEX_g5 = 26;
    public static final int INDEX_g6 = 8;
    public static final int INDEX_g8 = 49;
    public static final int INDEX_h0 = 11;
    public static final int INDEX_h1 = 35;
    public static final int INDEX_h3 = 0;
    public static final int INDEX_h4 = 2;
    public static final int INDEX_h5 = 27;
    public static final int INDEX_h6 = 9;
    /**
     * INDEX_h7 = 0 stands apart from INDEX_j7 = 0, which opens the long run up to INDEX_A8 = 71.
     * Two constants with value 0 can still point into different arrays.
     */
    public static final int INDEX_h7 = 0;
    public static final int INDEX_h8 = 50;
    public static final int INDEX_i0 = 12;
    public static final int INDEX_i1 = 36;
    public static final int INDEX_i3 = 1;
    /**
     * INDEX_i5 = 30 follows INDEX_h5 = 27. Slots 28 and 29 of any array this run indexes stay
     * unnamed. INDEX_j5 to INDEX_m5 continue the run as 31 to 34.
     */
    public static final int INDEX_i5 = 30;
    public static final int INDEX_i8 = 51;
    public static final int INDEX_j0 = 13;
    public static final int INDEX_j1 = 37;
    public static final int INDEX_j2 = 0;
    public static final int INDEX_j3 = 2;
    public static final int INDEX_j4 = 0;
    public static final int INDEX_j5 = 31;
    public static final int INDEX_j7 = 0;
    public static final int INDEX_j8 = 52;
    public static final int INDEX_k0 = 14;
    /**
     * INDEX_k1 = 39 follows INDEX_j1 = 37, leaving slot 38 without a constant. INDEX_l1 and
     * INDEX_m1 then continue at 40 and 41.
     */
    public static final int INDEX_k1 = 39;
    public static final int INDEX_k2 = 1;
    public static final int INDEX_k3 = 3;
    public static final int INDEX_k4 = 1;
    public static final int INDEX_k5 = 32;
    public static final int INDEX_k7 = 1;
    public static final int INDEX_k8 = 53;
    public static final int INDEX_l = 0;
    public static final int INDEX_l0 = 15;
    public static final int INDEX_l1 = 40;
    public static final int INDEX_l2 = 2;
    public static final int INDEX_l4 = 2;
    public static final int INDEX_l5 = 33;
    public static final int INDEX_l7 = 2;
    public static final int INDEX_l8 = 54;
    public static final int INDEX_m = 1;
    public static final int INDEX_m0 = 16;
    /**
     * INDEX_m1 = 41 is the top of the count that starts at INDEX_y0 = 0. ATTR_SET_x0 holds exactly
     * 42 entries, so 41 is its last valid position.
     */
    public static final int INDEX_m1 = 41;
    public static final int INDEX_m3 = 1;
    public static final int INDEX_m5 = 34;
    public static final int INDEX_m7 = 3;
    public static final int INDEX_m8 = 55;
    public static final int INDEX_n = 2;
    public static final int INDEX_n0 = 17;
    public static final int INDEX_n3 = 2;
    public static final int INDEX_n7 = 4;
    public static final int INDEX_n8 = 56;
    public static final int INDEX_o = 3;
    public static final int INDEX_o0 = 18;
    public static final int INDEX_o3 = 3;
    /**
     * INDEX_o4 to INDEX_s4 count 0 to 4 without a gap. An array read with all of them needs at
     * least five entries.
     */
    public static final int INDEX_o4 = 0;
    public static final int INDEX_o7 = 5;
    public static final int INDEX_o8 = 57;
    public static final int INDEX_p = 4;
    public static final int INDEX_p0 = 19;
    public static final int INDEX_p3 = 4;
    public static final int INDEX_p4 = 1;
    public static final int INDEX_p7 = 6;
    public static final int INDEX_p8 = 58;
    public static final int INDEX_q = 5;
    public static final int INDEX_q0 = 20;
    public static final int INDEX_q1 = 0;
    public static final int INDEX_q3 = 6;
    public static final int INDEX_q4 = 2;
    public static final int INDEX_q7 = 7;
    public static final int INDEX_q8 = 59;
    public static final int INDEX_r = 6;
    public static final int INDEX_r0 = 21;
    public static final int INDEX_r1 = 1;
    public static final int INDEX_r3 = 7;
    public static final int INDEX_r4 = 3;
    public static final int INDEX_r6 = 0;
    public static final int INDEX_r7 = 8;
    /**
     * INDEX_r8 = 62 follows INDEX_q8 = 59, so 60 and 61 have no constant in the j7 to A8 run. With
     * a 72-entry array such as ATTR_SET_i7, those two slots are still readable, but only through a
     * literal or a new constant.
     */
    public static final int INDEX_r8 = 62;
    public static final int INDEX_s = 7;
    /**
     * INDEX_s0 = 23 follows INDEX_r0 = 21, leaving 22 unnamed. The count INDEX_a0 = 4 to INDEX_r0
     * = 21 otherwise steps by one.
     */
    public static final int INDEX_s0 = 23;
    public static final int INDEX_s3 = 8;
    public static final int INDEX_s4 = 4;
    public static final int INDEX_s6 = 1;
    public static final int INDEX_s7 = 9;
    public static final int INDEX_s8 = 63;
    public static final int INDEX_t = 8;
    public static final int INDEX_t1 = 0;
    public static final int INDEX_t3 = 9;
    public static final int INDEX_t5 = 0;
    public static final int INDEX_t6 = 2;
    public static final int INDEX_t7 = 10;
    public static final int INDEX_t8 = 64;
    public static final int INDEX_u1 = 1;
    public static final int INDEX_u6 = 3;
    public static final int INDEX_u7 = 11;
    public static final int INDEX_u8 = 65;
    public static final int INDEX_v1 = 2;
    public static final int INDEX_v3 = 0;
    public static final int INDEX_v6 = 4;
    public static final int INDEX_v7 = 12;
    public static final int INDEX_v8 = 66;
    public static final int INDEX_w = 0;
    public static final int INDEX_w3 = 1;
    public static final int INDEX_w6 = 5;
    public static final int INDEX_w7 = 13;
    public static final int INDEX_w8 = 67;
    public static final int INDEX_x = 1;
    public static final int INDEX_x3 = 2;
    public static final int INDEX_x6 = 6;
    public static final int INDEX_x7 = 14;
    public static final int INDEX_x8 = 68;
    public static final int INDEX_y = 2;
    /**
     * INDEX_y0 = 0 and INDEX_z0 = 1 open the count that INDEX_A0 = 2 continues. The lowest slots
     * of that layout are therefore found under y0 and z0, not under A0.
     */
    public static final int INDEX_y0 = 0;
    public static final int INDEX_y3 = 3;
    public static final int INDEX_y5 = 0;
    public static final int INDEX_y6 = 7;
    public static final int INDEX_y7 = 15;
    public static final int INDEX_y8 = 69;
    public static final int INDEX_z0 = 1;
    public static final int INDEX_z3 = 4;
    public static final int INDEX_z6 = 8;
    public static final int INDEX_z7 = 16;
    public static final int INDEX_z8 = 70;
    
    /**
     * ATTR_SET_a holds 29 ids, so indices 0 to 28 are in range. Its values increase from first to
     * last. The id 2130968988 sits at index 12 here but at index 3 in ATTR_SET_k, so the same id
     * needs a different index in each array.
     */
    public static final int[] ATTR_SET_a = new int[] { 2130968653, 2130968660, 2130968661, 2130968869, 2130968870, 2130968871, 2130968872, 2130968873, 2130968874, 2130968913, 2130968944, 2130968945, 2130968988, 2130969117, 2130969125, 2130969131, 2130969132, 2130969136, 2130969154, 2130969178, 2130969303, 2130969451, 2130969510, 2130969530, 2130969531, 2130969665, 2130969669, 2130969809, 2130969823 };
    /**
     * A single entry, so only index 0 is valid. The same id opens ATTR_SET_F1, ATTR_SET_z2 and
     * ATTR_SET_F4, where it also sits at index 0.
     */
    public static final int[] ATTR_SET_b = new int[] { 16842931 };
    /**
     * A single entry at index 0. The same id is index 0 of ATTR_SET_v0 and index 11 of
     * ATTR_SET_A1, so an index into this array does not carry over to the longer ones.
     */
    public static final int[] ATTR_SET_c = new int[] { 16843071 };
    /**
     * Empty, so length is 0 and any index, even 0, throws ArrayIndexOutOfBoundsException. Code
     * that loops over it runs zero times.
     */
    public static final int[] ATTR_SET_d = new int[0];
    public static final int[] ATTR_SET_e = new int[] { 2130968653, 2130968660, 2130968804, 2130969117, 2130969669, 2130969823 };
    public static final int[] ATTR_SET_f = new int[] { 2130969021, 2130969160 };
    public static final int[] ATTR_SET_g = new int[] { 16842994, 2130968717, 2130968720, 2130969292, 2130969293, 2130969446, 2130969603, 2130969611 };
    /**
     * Holds the same six ids in the same order as ATTR_SET_k6, but the two fields are separate
     * array objects. == between them is false, while java.util.Arrays.equals is true.
     */
    public static final int[] ATTR_SET_h = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    public static final int[] ATTR_SET_i = new int[] { 16842960, 16843161 };
    public static final int[] ATTR_SET_j = new int[] { 16843161, 16843849, 16843850, 16843851 };
    public static final int[] ATTR_SET_k = new int[] { 16842964, 16843919, 16844096, 2130968988, 2130969022, 2130969281, 2130969282, 2130969283, 2130969655 };
    public static final int[] ATTR_SET_u = new int[] { 2130969646, 2130969647, 2130969651, 2130969652 };
    public static final int[] ATTR_SET_v = new int[] { 2130969277, 2130969278, 2130969279 };
    /**
     * Empty like ATTR_SET_d, and a separate object created by its own new int[0], so the two
     * fields are not == to each other.
     */
    public static final int[] ATTR_SET_z = new int[0];
    public static final int[] ATTR_SET_A = new int[] { 16843033, 2130969634, 2130969806, 2130969807 };
    public static final int[] ATTR_SET_B = new int[] { 16843074, 2130969802, 2130969803, 2130969804 };
    public static final int[] ATTR_SET_C = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
    /**
     * ATTR_SET_D has 22 entries. Its ids 2130969092, 2130969101, 2130969720 and 2130969776 sit at
     * indices 16, 17, 20 and 21. The same four ids end ATTR_SET_S6 at indices 12 to 15.
     */
    public static final int[] ATTR_SET_D = new int[] { 16842804, 2130968647, 2130968648, 2130968649, 2130968650, 2130968651, 2130968967, 2130968968, 2130968969, 2130968970, 2130968972, 2130968973, 2130968974, 2130968975, 2130968992, 2130969056, 2130969092, 2130969101, 2130969205, 2130969285, 2130969720, 2130969776 };
    /**
     * The longest array in the class, well over a hundred entries. Its two lowest values come
     * first and the rest rise in order, so an index for a later entry shifts if any id is inserted
     * ahead of it.
     */
    public static final int[] ATTR_SET_E = new int[] { 16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968616, 2130968620, 2130968621, 2130968622, 2130968623, 2130968645, 2130968690, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968721, 2130968722, 2130968751, 2130968762, 2130968817, 2130968818, 2130968819, 2130968821, 2130968822, 2130968823, 2130968824, 2130968843, 2130968845, 2130968855, 2130968884, 2130968935, 2130968940, 2130968941, 2130968947, 2130968952, 2130968979, 2130968980, 2130968984, 2130968985, 2130968987, 2130969131, 2130969148, 2130969288, 2130969289, 2130969290, 2130969291, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969480, 2130969481, 2130969482, 2130969509, 2130969511, 2130969538, 2130969540, 2130969541, 2130969542, 2130969568, 2130969574, 2130969576, 2130969577, 2130969622, 2130969623, 2130969682, 2130969743, 2130969745, 2130969746, 2130969747, 2130969749, 2130969750, 2130969751, 2130969752, 2130969764, 2130969765, 2130969826, 2130969827, 2130969829, 2130969830, 2130969869, 2130969884, 2130969885, 2130969886, 2130969887, 2130969888, 2130969889, 2130969890, 2130969891, 2130969892, 2130969893 };
    public static final int[] ATTR_SET_F = new int[] { 2130968654, 2130968664, 2130968665, 2130968667, 2130968668, 2130968669, 2130969133, 2130969134, 2130969359, 2130969459, 2130969867, 2130969868 };
    public static final int[] ATTR_SET_S = new int[] { 16843065, 2130969122, 2130969155, 2130969390, 2130969595, 2130969597, 2130969838, 2130969841, 2130969846 };
    public static final int[] ATTR_SET_T = new int[] { 2130968618, 2130968662, 2130968988, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969126, 2130969384, 2130969450, 2130969473, 2130969475, 2130969476, 2130969552 };
    public static final int[] ATTR_SET_U = new int[] { 16843072, 2130968859, 2130969172 };
    public static final int[] ATTR_SET_V = new int[] { 16843039, 16843040, 16843840, 2130968662, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968682, 2130968683, 2130968684, 2130968685, 2130969109, 2130969308, 2130969309, 2130969310, 2130969473, 2130969475, 2130969476, 2130969479, 2130969581, 2130969589, 2130969594 };
    public static final int[] ATTR_SET_t0 = new int[] { 2130968627 };
    public static final int[] ATTR_SET_u0 = new int[] { 2130969537, 2130969592 };
    public static final int[] ATTR_SET_v0 = new int[] { 16843071, 16843072, 2130968725, 2130968726, 2130968727, 2130968729, 2130968730, 2130968731, 2130968875, 2130968876, 2130968878, 2130968879, 2130968881 };
    public static final int[] ATTR_SET_w0 = new int[] { 16843016, 2130968748, 2130968749, 2130968750 };
    /**
     * ATTR_SET_x0 holds exactly 42 ids, indices 0 to 41. 2130969581 and 2130969589 are its entries
     * 38 and 39.
     */
    public static final int[] ATTR_SET_x0 = new int[] { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968754, 2130968755, 2130968759, 2130968760, 2130968763, 2130968764, 2130968765, 2130968767, 2130968768, 2130968769, 2130968770, 2130968771, 2130968772, 2130968773, 2130968778, 2130968779, 2130968780, 2130968782, 2130968797, 2130968798, 2130968799, 2130968800, 2130968801, 2130968802, 2130968803, 2130969006, 2130969123, 2130969137, 2130969142, 2130969555, 2130969581, 2130969589, 2130969599, 2130969766, 2130969781 };
    public static final int[] ATTR_SET_n1 = new int[] { 2130968753, 2130968774, 2130968775, 2130968776, 2130969578, 2130969612, 2130969614 };
    public static final int[] ATTR_SET_o1 = new int[] { 2130969156, 2130969158, 2130969159 };
    public static final int[] ATTR_SET_p1 = new int[] { 2130968793, 2130968796 };
    public static final int[] ATTR_SET_s1 = new int[] { 2130968794, 2130969339, 2130969579 };
    public static final int[] ATTR_SET_w1 = new int[] { 2130968808, 2130968809, 2130968810, 2130968882, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969039, 2130969103, 2130969362, 2130969562, 2130969564, 2130969656, 2130969809, 2130969811, 2130969812, 2130969819, 2130969822, 2130969825 };
    public static final int[] ATTR_SET_x1 = new int[] { 2130969215, 2130969216 };
    public static final int[] ATTR_SET_y1 = new int[] { 16843173, 16843551, 16844359, 2130968628, 2130969201 };
    public static final int[] ATTR_SET_z1 = new int[] { 16843015, 2130968714, 2130968723, 2130968724 };
    /**
     * ATTR_SET_A1 and ATTR_SET_D1 share most ids, but D1 inserts 16843189 and 16843190 after
     * 16843072. So 16843551 is index 13 here and index 15 in D1, and the same index reads
     * different ids in the two arrays.
     */
    public static final int[] ATTR_SET_A1 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968632, 2130968635, 2130968671, 2130968672, 2130968673, 2130968746, 2130968864, 2130968865, 2130968966, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969112, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969275, 2130969280, 2130969440, 2130969441, 2130969488, 2130969496, 2130969502, 2130969532, 2130969533, 2130969534, 2130969849, 2130969851, 2130969853, 2130969874 };
    public static final int[] ATTR_SET_B1 = new int[] { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968671, 2130968672, 2130968673, 2130968746, 2130968785, 2130968786, 2130968787, 2130968788, 2130968789, 2130968861, 2130968864, 2130968865, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969112, 2130969209, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969275, 2130969276, 2130969280 };
    public static final int[] ATTR_SET_C1 = new int[] { 2130968867, 2130969501 };
    public static final int[] ATTR_SET_D1 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968632, 2130968635, 2130968671, 2130968672, 2130968673, 2130968746, 2130968860, 2130968864, 2130968865, 2130968933, 2130968966, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969112, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969259, 2130969260, 2130969261, 2130969262, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969275, 2130969280, 2130969440, 2130969441, 2130969488, 2130969496, 2130969502, 2130969534, 2130969851, 2130969853 };
    public static final int[] ATTR_SET_E1 = new int[] { 2130969200, 2130969654 };
    public static final int[] ATTR_SET_F1 = new int[] { 16842931, 2130969212, 2130969213, 2130969214, 2130969263, 2130969273, 2130969274 };
    public static final int[] ATTR_SET_G1 = new int[] { 2130968643, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911, 2130968912, 2130968914, 2130968915, 2130968916, 2130969386 };
    public static final int[] ATTR_SET_H1 = new int[] { 2130968641, 2130968642, 2130968670, 2130968816, 2130968971, 2130969108, 2130969621, 2130969787 };
    /**
     * One entry, index 0. Its id also appears in ATTR_SET_a at 12, ATTR_SET_k at 3 and many
     * others, each at its own position.
     */
    public static final int[] ATTR_SET_I1 = new int[] { 2130968988 };
    public static final int[] ATTR_SET_J1 = new int[] { 2130968807, 2130968988, 2130969032, 2130969033, 2130969123, 2130969599, 2130969604 };
    public static final int[] ATTR_SET_K1 = new int[] { 2130968674, 2130968675 };
    public static final int[] ATTR_SET_N1 = new int[] { 16842766, 2130968662, 2130968663, 2130968689, 2130968988, 2130969006, 2130969047, 2130969048, 2130969123, 2130969135, 2130969361, 2130969527, 2130969555, 2130969581, 2130969589, 2130969599, 2130969862 };
    /**
     * One entry, which is also index 0 of ATTR_SET_K1. Index 0 picks the same id in both, but
     * index 1 exists only in ATTR_SET_K1.
     */
    public static final int[] ATTR_SET_d2 = new int[] { 2130968674 };
    public static final int[] ATTR_SET_f2 = new int[] { 2130969189, 2130969286 };
    public static final int[] ATTR_SET_g2 = new int[] { 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099 };
    public static final int[] ATTR_SET_h2 = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969091, 2130969100, 2130969101, 2130969102, 2130969858 };
    public static final int[] ATTR_SET_i2 = new int[] { 16843017, 16843264, 2130969105 };
    /**
     * Three entries. ATTR_SET_n2 is this list without the middle id, so 16842961 is index 2 here
     * but index 1 there.
     */
    public static final int[] ATTR_SET_m2 = new int[] { 16842755, 16842960, 16842961 };
    public static final int[] ATTR_SET_n2 = new int[] { 16842755, 16842961 };
    public static final int[] ATTR_SET_o2 = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
    public static final int[] ATTR_SET_p2 = new int[] { 16843173, 16844052 };
    public static final int[] ATTR_SET_q2 = new int[] { 2130968630, 2130968686, 2130968708, 2130968883, 2130968904, 2130969149, 2130969150, 2130969151, 2130969152, 2130969471, 2130969557, 2130969558, 2130969560, 2130969876 };
    public static final int[] ATTR_SET_r2 = new int[] { 2130969308, 2130969309, 2130969310, 2130969473, 2130969475, 2130969476, 2130969479 };
    public static final int[] ATTR_SET_s2 = new int[] { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968906, 2130969107, 2130969440, 2130969442, 2130969849, 2130969851, 2130969853 };
    /**
     * 21 entries, the first 16 identical to ATTR_SET_v2. After that the two diverge: 2130969878 is
     * index 16 here and 17 in ATTR_SET_v2, and index 20 holds 2130969882 here but 2130969881
     * there.
     */
    public static final int[] ATTR_SET_t2 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968906, 2130969107, 2130969440, 2130969442, 2130969851, 2130969853, 2130969878, 2130969879, 2130969880, 2130969881, 2130969882 };
    public static final int[] ATTR_SET_u2 = new int[] { 2130968906, 2130968966, 2130969107, 2130969198, 2130969442, 2130969488, 2130969490, 2130969491, 2130969492, 2130969493, 2130969615, 2130969851 };
    public static final int[] ATTR_SET_v2 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968906, 2130969107, 2130969440, 2130969442, 2130969851, 2130969853, 2130969877, 2130969878, 2130969879, 2130969880, 2130969881 };
    public static final int[] ATTR_SET_w2 = new int[] { 2130969107, 2130969442, 2130969443, 2130969444, 2130969461, 2130969463, 2130969464, 2130969855, 2130969856, 2130969857, 2130969871, 2130969872, 2130969873 };
    public static final int[] ATTR_SET_x2 = new int[] { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968671, 2130968672, 2130968673, 2130968746, 2130968864, 2130968865, 2130969112, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969275, 2130969280, 2130969360, 2130969364, 2130969389, 2130969393 };
    public static final int[] ATTR_SET_y2 = new int[] { 16842927, 16842948, 16843046, 16843047, 16843048, 2130968945, 2130968950, 2130969382, 2130969598 };
    public static final int[] ATTR_SET_z2 = new int[] { 16842931, 16842996, 16842997, 16843137 };
    public static final int[] ATTR_SET_A2 = new int[] { 2130969153, 2130969157 };
    public static final int[] ATTR_SET_B2 = new int[] { 16843436, 16843437 };
    public static final int[] ATTR_SET_C2 = new int[] { 2130968655, 2130968656, 2130968657, 2130968658 };
    public static final int[] ATTR_SET_D2 = new int[] { 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316 };
    public static final int[] ATTR_SET_E2 = new int[] { 16843296, 16843916, 2130969607, 2130969608, 2130969609, 2130969610 };
    public static final int[] ATTR_SET_L2 = new int[] { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968662, 2130968663, 2130968892, 2130968988, 2130969136, 2130969138, 2130969139, 2130969140, 2130969143, 2130969144, 2130969555, 2130969581, 2130969589, 2130969657, 2130969658, 2130969824 };
    public static final int[] ATTR_SET_g3 = new int[] { 16842766, 2130968752, 2130969578, 2130969614 };
    public static final int[] ATTR_SET_l3 = new int[] { 16843277, 2130968919, 2130968920, 2130968921, 2130968922, 2130969457, 2130969539, 2130969894, 2130969895, 2130969896 };
    public static final int[] ATTR_SET_u3 = new int[] { 16843191, 16843192, 16843193, 16843194, 2130969170, 2130969182, 2130969183, 2130969190, 2130969191, 2130969195 };
    public static final int[] ATTR_SET_F3 = new int[] { 16843237, 2130968728, 2130968754, 2130968756, 2130968757, 2130968758, 2130968759, 2130969555, 2130969581, 2130969589, 2130969648, 2130969657, 2130969658 };
    public static final int[] ATTR_SET_G3 = new int[] { 16843015, 2130968714, 2130968716, 2130968718, 2130968719, 2130968723, 2130968745, 2130968761, 2130969010, 2130969017, 2130969864 };
    public static final int[] ATTR_SET_R3 = new int[] { 2130969649, 2130969650 };
    public static final int[] ATTR_SET_S3 = new int[] { 2130968946, 2130968948, 2130968949, 2130968951, 2130969206 };
    public static final int[] ATTR_SET_X3 = new int[] { 2130968723, 2130969864 };
    /**
     * The same two ids sit side by side in many arrays, for example ATTR_SET_V, ATTR_SET_x0 and
     * ATTR_SET_i7, each time at its own pair of indices. Here they are 0 and 1.
     */
    public static final int[] ATTR_SET_a4 = new int[] { 2130969581, 2130969589 };
    public static final int[] ATTR_SET_d4 = new int[] { 2130969790, 2130969791, 2130969792, 2130969842, 2130969843, 2130969844 };
    public static final int[] ATTR_SET_e4 = new int[] { 16843958, 16844159, 2130969285 };
    /**
     * Matches ATTR_SET_e4 at indices 1 and 2 and differs only at index 0. Reading index 0 is what
     * tells the two apart.
     */
    public static final int[] ATTR_SET_i4 = new int[] { 16842804, 16844159, 2130969285 };
    public static final int[] ATTR_SET_m4 = new int[] { 2130968795, 2130969199 };
    public static final int[] ATTR_SET_n4 = new int[] { 2130969304, 2130969306, 2130969450, 2130969666, 2130969810 };
    public static final int[] ATTR_SET_t4 = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
    public static final int[] ATTR_SET_u4 = new int[] { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968629, 2130968868, 2130969143, 2130969144, 2130969460, 2130969596, 2130969832 };
    public static final int[] ATTR_SET_v4 = new int[] { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969526, 2130969659 };
    public static final int[] ATTR_SET_w4 = new int[] { 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399 };
    public static final int[] ATTR_SET_x4 = new int[] { 2130968632, 2130968635, 2130968966, 2130969439, 2130969441, 2130969488, 2130969532, 2130969533, 2130969534, 2130969851 };
    public static final int[] ATTR_SET_y4 = new int[] { 2130969462, 2130969465 };
    public static final int[] ATTR_SET_z4 = new int[] { 2130968638, 2130968905, 2130969209, 2130969400, 2130969440, 2130969600 };
    public static final int[] ATTR_SET_A4 = new int[] { 2130968923, 2130969210 };
    public static final int[] ATTR_SET_B4 = new int[] { 2130969717, 2130969718, 2130969719 };
    public static final int[] ATTR_SET_C4 = new int[] { 16843093, 16843097, 16843173, 2130969307, 2130969581 };
    public static final int[] ATTR_SET_D4 = new int[] { 2130968662, 2130968988, 2130969168, 2130969169, 2130969174, 2130969175, 2130969179, 2130969180, 2130969181, 2130969193, 2130969194, 2130969195, 2130969204, 2130969383 };
    public static final int[] ATTR_SET_E4 = new int[] { 2130969115, 2130969177, 2130969385, 2130969473, 2130969479 };
    public static final int[] ATTR_SET_F4 = new int[] { 16842931, 16842964, 16842973, 16843039, 2130968692, 2130968948, 2130968949, 2130968977, 2130968988, 2130969115, 2130969169, 2130969171, 2130969173, 2130969174, 2130969175, 2130969176, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969192, 2130969195, 2130969196, 2130969383, 2130969581, 2130969589, 2130969660, 2130969661, 2130969662, 2130969663, 2130969833 };
    public static final int[] ATTR_SET_n5 = new int[] { 2130968792, 2130969715 };
    public static final int[] ATTR_SET_o5 = new int[] { 2130968644, 2130968963, 2130968964, 2130968965, 2130969284, 2130969356, 2130969363, 2130969445, 2130969455, 2130969467, 2130969556, 2130969629, 2130969630, 2130969631, 2130969632, 2130969633, 2130969834, 2130969835, 2130969836 };
    public static final int[] ATTR_SET_p5 = new int[] { 16843126, 16843465, 2130969470 };
    public static final int[] ATTR_SET_q5 = new int[] { 2130969645 };
    public static final int[] ATTR_SET_r5 = new int[] { 16842972, 16843551, 2130969251, 2130969440, 2130969874 };
    public static final int[] ATTR_SET_s5 = new int[] { 2130969339 };
    public static final int[] ATTR_SET_u5 = new int[] { 2130969391, 2130969866 };
    public static final int[] ATTR_SET_v5 = new int[] { 2130969472, 2130969478 };
    public static final int[] ATTR_SET_w5 = new int[] { 16842948, 16842987, 16842993, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969211, 2130969554, 2130969620, 2130969635 };
    public static final int[] ATTR_SET_x5 = new int[] { 2130969162 };
    public static final int[] ATTR_SET_z5 = new int[] { 2130968681 };
    public static final int[] ATTR_SET_B5 = new int[] { 16842804, 16843087, 16843088, 2130968924, 2130968927, 2130968988, 2130969104, 2130969124, 2130969450, 2130969657, 2130969658, 2130969808 };
    /**
     * 27 ids, indices 0 to 26, the same length as ATTR_SET_q6 and the span of INDEX_r6 through
     * INDEX_R6.
     */
    public static final int[] ATTR_SET_C5 = new int[] { 16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968633, 2130968634, 2130968646, 2130968797, 2130968858, 2130968926, 2130969110, 2130969115, 2130969124, 2130969145, 2130969208, 2130969535, 2130969536, 2130969565, 2130969566, 2130969567, 2130969664, 2130969673, 2130969863, 2130969875 };
    public static final int[] ATTR_SET_D5 = new int[] { 2130968887, 2130968888, 2130968889, 2130968890, 2130968891, 2130968893, 2130968894, 2130968895, 2130968896, 2130968897 };
    public static final int[] ATTR_SET_O5 = new int[] { 2130968875, 2130968876, 2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130969581, 2130969589, 2130969657, 2130969658 };
    public static final int[] ATTR_SET_P5 = new int[] { 16843039, 16843040, 16843840, 2130968662, 2130968676, 2130968886, 2130969581, 2130969589 };
    public static final int[] ATTR_SET_V5 = new int[] { 16842766, 16842788, 16843078, 16843486, 16843487, 2130969113, 2130969114, 2130969202, 2130969203, 2130969392, 2130969788, 2130969789, 2130969793, 2130969794, 2130969795, 2130969799, 2130969800, 2130969801, 2130969805, 2130969838, 2130969839, 2130969840, 2130969845 };
    public static final int[] ATTR_SET_W5 = new int[] { 2130969617, 2130969618, 2130969619 };
    public static final int[] ATTR_SET_X5 = new int[] { 16843039, 2130968613, 2130968636, 2130968659, 2130968662, 2130968663, 2130968988, 2130969357, 2130969581, 2130969589 };
    public static final int[] ATTR_SET_i6 = new int[] { 16842930, 16843126, 16843131, 16843362, 2130969510 };
    public static final int[] ATTR_SET_j6 = new int[] { 16842960, 2130968866 };
    public static final int[] ATTR_SET_k6 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    /**
     * One entry. The same id is index 1 of ATTR_SET_i and index 0 of ATTR_SET_j.
     */
    public static final int[] ATTR_SET_l6 = new int[] { 16843161 };
    public static final int[] ATTR_SET_m6 = new int[] { 2130968928 };
    public static final int[] ATTR_SET_n6 = new int[] { 16843044, 16843045, 16843074, 2130969602, 2130969628, 2130969678, 2130969679, 2130969683, 2130969796, 2130969797, 2130969798, 2130969837, 2130969847, 2130969848 };
    /**
     * One entry, which is also the last id of ATTR_SET_X3 and ATTR_SET_G3, at indices 1 and 10.
     */
    public static final int[] ATTR_SET_o6 = new int[] { 2130969864 };
    public static final int[] ATTR_SET_p6 = new int[] { 16842754, 16842994, 16843087 };
    /**
     * 27 ids. 2130969686 to 2130969707 run consecutively at indices 0 to 21. The sequence then
     * skips 2130969708 and 2130969711, so later ids do not sit at value minus 2130969686.
     */
    public static final int[] ATTR_SET_q6 = new int[] { 2130969686, 2130969687, 2130969688, 2130969689, 2130969690, 2130969691, 2130969692, 2130969693, 2130969694, 2130969695, 2130969696, 2130969697, 2130969698, 2130969699, 2130969700, 2130969701, 2130969702, 2130969703, 2130969704, 2130969705, 2130969706, 2130969707, 2130969709, 2130969710, 2130969712, 2130969713, 2130969714 };
    /**
     * 16 entries. Its last four ids are ATTR_SET_D's entries at 16, 17, 20 and 21, but here they
     * occupy 12 to 15.
     */
    public static final int[] ATTR_SET_S6 = new int[] { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969092, 2130969101, 2130969720, 2130969776 };
    public static final int[] ATTR_SET_g7 = new int[] { 2130969771 };
    /**
     * Exactly 72 entries, indices 0 to 71. This matches the largest index in the class, INDEX_A8 =
     * 71.
     */
    public static final int[] ATTR_SET_i7 = new int[] { 16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968898, 2130968899, 2130968900, 2130968901, 2130968902, 2130968903, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969003, 2130969011, 2130969012, 2130969013, 2130969014, 2130969015, 2130969016, 2130969018, 2130969019, 2130969023, 2130969118, 2130969119, 2130969120, 2130969121, 2130969127, 2130969128, 2130969129, 2130969130, 2130969483, 2130969484, 2130969485, 2130969486, 2130969487, 2130969498, 2130969499, 2130969500, 2130969523, 2130969524, 2130969525, 2130969581, 2130969589, 2130969638, 2130969639, 2130969640, 2130969641, 2130969642, 2130969643, 2130969644, 2130969670, 2130969671, 2130969672 };
    public static final int[] ATTR_SET_B8 = new int[] { 16842804, 2130969004, 2130969005 };
    public static final int[] ATTR_SET_F8 = new int[] { 16842927, 16843072, 2130968715, 2130968805, 2130968806, 2130968869, 2130968870, 2130968871, 2130968872, 2130968873, 2130968874, 2130969303, 2130969305, 2130969358, 2130969383, 2130969448, 2130969449, 2130969510, 2130969665, 2130969667, 2130969668, 2130969809, 2130969813, 2130969814, 2130969815, 2130969816, 2130969817, 2130969818, 2130969820, 2130969821 };
    public static final int[] ATTR_SET_G8 = new int[] { 16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968662 };
    /**
     * The ids of ATTR_SET_s2 from its index 1 to 11 appear here at indices 0 to 10. For example,
     * 16843770 is index 10 in ATTR_SET_s2 and index 9 here. Index 11 then holds 2130969849.
     */
    public static final int[] ATTR_SET_H8 = new int[] { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969849 };
    public static final int[] ATTR_SET_I8 = new int[] { 16842960, 2130968652, 2130968862, 2130968863, 2130968982, 2130969210, 2130969437, 2130969488, 2130969636, 2130969850, 2130969852 };
    public static final int[] ATTR_SET_J8 = new int[] { 2130968866, 2130969548, 2130969549, 2130969550, 2130969551 };
    public static final int[] ATTR_SET_K8 = new int[] { 16842752, 16842970, 2130969474, 2130969477, 2130969786 };
    public static final int[] ATTR_SET_L8 = new int[] { 16842964, 2130968662, 2130968663 };
    /**
     * One entry. The same id is index 0 of ATTR_SET_A1, ATTR_SET_B1, ATTR_SET_D1, ATTR_SET_x2 and
     * ATTR_SET_w5, but index 1 of ATTR_SET_y2.
     */
    public static final int[] ATTR_SET_M8 = new int[] { 16842948 };
    /**
     * Three entries, indices 0 to 2. 16842960 is first here, as in ATTR_SET_i, ATTR_SET_j6 and
     * ATTR_SET_I8, but second in ATTR_SET_m2.
     */
    public static final int[] ATTR_SET_N8 = new int[] { 16842960, 16842994, 16842995 };
}
