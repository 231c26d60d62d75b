/*
 * A plain holder of several hundred public int fields with no methods, constructor or reset. Any
 * code given the object reads and writes the words directly, and values left by one call stay for
 * the next call on the same instance. The fields are neither volatile nor synchronized, so one
 * instance used from several threads needs outside coordination.
 */
package unnamed;

/**
 * The words the bitsliced kernels read and write; every kernel given the same object shares them.
 */
public class CipherState {
    /**
     * The fields are separate names, not an array, so code must address each one by name and can't
     * loop over them.
     */
    public int A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, a, aA, aB, aC, aD, aF, aG, aH, aI, aJ, aK, aL, aM;
    public int aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY, aZ, aa, ac, ad, ae, af, ag, ah, ai, aj, ak, al, am, an, ao, ap, aq, ar;
    public int as, at, au, av, aw, ax, ay, az, b, bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO, bP, bQ, bR, bS, bT, bU, bV;
    public int bW, bX, bY, bZ, ba, bb, bc, bd, be, bf, bg, bh, bi, bj, bk, bl, bm, bo, bp, bq, br, bs, bt, bu, bv, bw, bx, by, bz, c, cA;
    public int cB, cC, cD, cE, cF, cG, cH, cI, cJ, cK, cL, cM, ca, cb, cc, cd, cf, cg, ch, ci, cj, ck, cm, cn, co, cp, cq, cr, ct, cu;
    /**
     * The numbered runs skip some suffixes, such as s5 and s20, so no field exists under those
     * names.
     */
    public int cv, cx, cy, cz, d, e, g, h, i, j, k, l, m, n, o, p, q, r, s, s0, s1, s2, s3, s4, s6, s7, s8, s9, s10, s11, s12, s13, s14;
    public int s15, s16, s17, s18, s19, s21, s22, s23, s24, s25, s26, s27, s29, s30, s31, s32, s33, s34, s35, s36, s37, s38, s39;
    public int s40, s41, s42, s43, s44, s45, s46, s47, s48, s50, s51, s52, s53, s54, s55, s56, s57, s58, s59, s60, s61, s62, s63;
    public int s64, s65, s66, s67, s68, s69, s70, s71, s72, s73, s74, s75, s76, s77, s78, s79, s80, s81, s82, s83, s85, s86, s87;
    public int s88, s89, s90, s91, s92, s93, s94, s95, s96, s97, s98, s99, s100, s101, s102, s103, s104, s105, s106, s107;
    public int s108, s109, s110, s111, s112, s113, s114, s115, s116, s117, s118, s119, s120, s121, s122, s124, s125, s126;
    public int s127, s128, s129, s130, s131, s132, s133, s134, s136, s137, s138, s139, s140, s141, s142, s143, s144, s145;
    public int s146, s147, s148, s149, s150, s151, s152, s153, s154, s155, s156, s157, s158, s159, s160, s161, s162, s163;
    public int s164, s165, s166, s167, s168, s169, s170, s171, s172, s173, s174, s175, s176, s177, s178, s179, s180, s181;
    public int s182, s183, s184, s185, s186, s187, s188, t, u, v, w, w0, w1, w2, w3, w4, w5, w6, w8, w9, w10, w11, w12, w13, w14;
    public int w16, w17, w18, w20, w21, w22, w23, w24, w25, w26, w27, w28, w29, w30, w31, w32, w33, w34, w35, w36, w37, w38, w39;
    public int w40, w41, w42, w43, w44, w45, w46, w47, w49, w50, w51, w52, w53, w54, w55, w56, w58, w59, w60, w61, w62, w63, w64;
    public int w65, w66, w67, w68, w69, w70, w71, w72, w73, w74, w75, w76, w77, w78, w79, w80, w81, w82, w83, w84, w85, w86, w87;
    public int w88, w89, w90, w91, w92, w93, w94, w95, w96, w97, w98, w99, w100, w101, w102, w103, w104, w105, w106, w107;
    public int w108, w109, w110, w111, w112, w113, w114, w115, w116, w117, w118, w119, w120, w121, w122, w123, w124, w125;
    public int w126, w127, w128, w129, w130, w131, w132, w133, w134, w135, w136, w137, w138, w139, w140, w141, w142, w143;
    public int w144, w145, w146, w147, w148, w149, w150, w151, w152, w153, w154, w155, w156, w157, w158, w159, w160, w161;
    /**
     * The x run starts with plain x and then x0, and it also skips some numbers, such as x83 and
     * x90.
     */
    public int w162, w163, w164, x, x0, x1, x2, x3, x4, x5, x6, x7, x8, x9, x10, x11, x12, x13, x14, x15, x16, x17, x18, x19, x20;
    public int x21, x22, x23, x24, x25, x26, x27, x28, x29, x30, x31, x32, x33, x34, x35, x36, x37, x38, x39, x40, x41, x42, x43;
    public int x44, x45, x46, x47, x48, x49, x50, x51, x52, x53, x54, x55, x56, x57, x58, x59, x60, x61, x62, x63, x64, x65, x66;
    public int x67, x68, x69, x70, x71, x72, x73, x74, x75, x76, x77, x78, x79, x80, x81, x82, x84, x85, x86, x87, x88, x89, x91;
    public int x92, x93, x94, x95, x96, x97, x98, x99, x100, x101, x102, x103, x104, x105, x106, x107, x108, x110, x111, x112;
    public int x113, x114, x115, x116, x117, x118, x119, x120, x121, x122, x123, x124, x125, x126, x127, x128, x129, x130;
    public int x131, x132, x133, x134, x135, x136, x137, x138, x139, x140, x141, x142, x143, x144, x145, x146, x147, x149;
    public int x150, x151, x152, x153, x154, x155, x157, x158, x159, x160, x161, x162, x163, x164, y, z;
}
