/*
 * Runs a fixed, branch-free network of AND, OR, XOR and NOT steps over integer fields of a
 * CipherState object that the constructor binds for the life of the instance. Because only bitwise
 * operators appear, each bit position of every word is computed independently of the others, and
 * no carry or overflow can occur. The fields act at once as inputs, scratch registers and outputs.
 * Many are overwritten with temporaries after their input value has been read, and some take XOR
 * updates that later steps read in their new form. The statement order therefore fixes the result,
 * and whatever the fields hold at the end stays in the shared state for the next call or any other
 * holder of that object.
 */
package unnamed;

/**
 * Holds no data of its own besides the state reference, so two instances built on the same
 * CipherState read and write the same fields.
 */
final class BitsliceCipher implements BlockTransform {

    /**
     * Final, so an instance stays bound to one state object. Every process call mutates that
     * object in place, so calls sharing it must not overlap, since each step reads words that
     * earlier steps have just written.
     */
    private final CipherState state;
    
    // konstruktor
    BitsliceCipher(CipherState _state) {
        // The reference is kept as given, not copied, so changes made by process show up in the
        // caller's object. A null argument is accepted here and fails with a NullPointerException
        // only at the first field access in process.
        state = _state;
    }
    
    // pevna bitova logicka sit nad slovy stavu; vstupni pole se nepouzivaji
    @Override
    public void process(byte[] _blockIn, byte[] _blockOut) {
        // x67 becomes (((x67 & ~x34) ^ x139) | x105) ^ x69, built in place from its old value.
        // x34, x139, x105 and x69 are all read here before any of them is overwritten further
        // down.
        state.x67 &= ~state.x34;
        state.x67 ^= state.x139; 
        state.x67 |= state.x105; 
        state.x67 ^= state.x69;
        // x64's value from this line is read by the next line, which folds it into x45, before x64
        // is reused as a temporary in the x62 & ~x152 steps.
        state.x64 ^= state.x67;
        state.x45 ^= state.x64;

        // x114 becomes (((x114 | x2) ^ x94) | x34) ^ x152, then gates x96 through x10 before x96
        // is folded into x43. x96 and x114 are both reused as temporaries soon after, so x43 is
        // where this chain's result is kept.
        state.x114 |= state.x2;
        state.x114 ^= state.x94;
        state.x114 |= state.x34;
        state.x114 ^= state.x152;
        state.x96 ^= state.x114;
        state.x96 &= state.x10;
        state.x96 ^= state.x141;
        state.x43 ^= state.x96;

        // x30 takes x78 ^ x116, the XOR of both old values. Most of what follows reads x30 in this
        // new form, so this step must stay ahead of them.
        state.x78 ^= state.x116;
        state.x30 ^= state.x78;
        // x78 is reused as x30 & x0, so a bit survives only where both are set; for example, low
        // bits 1100 and 1010 give 1000.
        state.x78 = state.x30 & state.x0;
        // x96 and x141 start from the same product x62 & x78, so after the next step x141 holds
        // x54 & ~(x62 & x78).
        state.x116 = state.x62 & ~state.x78;
        state.x96 = state.x62 & state.x78;
        state.x141 = state.x62 & state.x78;
        state.x141 = state.x54 & ~state.x141;
        state.x114 = state.x54 & state.x78;
        // Since x78 is x30 & x0, this reduces to x0 & ~x30; for example, x0 = 1010 and x30 = 1100
        // give 0010.
        state.x152 = state.x0 & ~state.x78;
        state.x94 = state.x62 & ~state.x152;
        state.x64 = state.x62 & ~state.x152;
        state.x64 ^= state.x30;
        state.x67 = state.x62 & ~state.x152;
        state.x67 ^= state.x78;
        state.x67 |= state.x54;
        // x152 is overwritten from its own old value here, so this step must follow every x62 &
        // ~x152 above that read the old value.
        state.x152 = state.x62 & ~state.x152;
        // x69 is built first and consumed as the last XOR term of x139 before x69 is rebuilt
        // below. Swapping the two groups would feed the wrong x69 into x139.
        state.x69 = state.x30 | state.x160;
        state.x69 ^= state.x163;
        state.x69 ^= state.x38;
        state.x139 = ~state.x30 & state.x108;
        state.x139 &= state.x38;
        state.x139 ^= state.x163;
        // Where a bit of x6 is set, that bit of x139 is cleared before the XOR with x69.
        state.x139 = ~state.x6 & state.x139;
        state.x139 ^= state.x69;
        state.x69 = ~state.x30 & state.x160;
        state.x69 ^= state.x59;
        state.x69 &= state.x38;
        // Each use of x30 | x0 below reads it before x97 is reassigned to x116 ^ x54.
        state.x97 = state.x30 | state.x0;
        state.x87 = state.x62 & ~state.x97;
        state.x87 ^= state.x97;
        state.x87 = state.x54 & ~state.x87;
        state.x111 = state.x62 & state.x97;
        state.x111 ^= state.x30;
        state.x114 ^= state.x111;
        state.x114 |= state.x38;
        state.x111 = state.x54 & state.x111;
        state.x162 = state.x97 | state.x54;
        // x116 still holds x62 & ~x78 here, so x97 ends as (x62 & ~x78) ^ (x30 | x0) ^ x54.
        state.x116 ^= state.x97; 
        state.x97 = state.x116 ^ state.x54;
        // x18 = x30 & ~x0, the bits set in x30 but not in x0. Several steps read it before it is
        // reassigned as (x62 & x18) ^ (x30 ^ x0).
        state.x18 = ~state.x0 & state.x30;
        state.x152 ^= state.x18;
        state.x152 = ~state.x54 & state.x152;
        state.x152 ^= state.x153;
        state.x130 = state.x18 ^ state.x62;
        state.x111 ^= state.x130;
        state.x130 = ~state.x54 & state.x18;
        state.x130 ^= state.x116;
        state.x130 |= state.x38;
        state.x96 ^= state.x18;
        state.x116 = state.x62 & state.x18;
        state.x116 ^= state.x78;
        state.x116 = state.x54 & ~state.x116;
        state.x116 ^= state.x96;
        state.x116 = ~state.x38 & state.x116;
        state.x116 ^= state.x97;
        state.x18 = state.x62 & state.x18;
        // x97 is reused as x30 ^ x0 after the previous x97 was consumed on the line above; with
        // x30 = 1100 and x0 = 1010, this gives 0110.
        state.x97 = state.x30 ^ state.x0;
        state.x18 ^= state.x97;
        state.x67 ^= state.x18;
        state.x67 = ~state.x38 & state.x67;
        state.x96 = state.x62 & state.x97;
        state.x96 ^= state.x78;
        state.x99 = state.x62 & ~state.x97;
        state.x99 ^= state.x78;
        // These two steps reduce to x60 & x30, since (~x30 & x60) ^ x60 keeps exactly the bits of
        // x60 where x30 is set. With x60 = 1110 and x30 = 1100, both forms give 1100.
        state.x78 = ~state.x30 & state.x60;
        state.x78 ^= state.x60;
        state.x78 = state.x78 & state.x38;
        // This step and the next two form a bitwise select. With t the value from the line above,
        // the result is x30 ^ (~x6 & (x30 ^ t)), which takes x30 where x6 is set and t where it is
        // clear. For x6 = 1010, x30 = 1100 and t = 0110, x30 ^ t = 1010, masking with 0101 gives
        // 0000, and the result is 1100.
        state.x78 = state.x30 ^ state.x78;
        state.x78 = ~state.x6 & state.x78;
        state.x78 = state.x30 ^ state.x78;
        // Bits survive only where x14 is set and the select gave 0.
        state.x78 = state.x14 & ~state.x78;
        // x147 = x0 & ~x30, the mirror of x18. x62 & x147 is recomputed several times below
        // because each copy is immediately turned into a different temporary.
        state.x147 = ~state.x30 & state.x0;
        state.x144 = state.x62 & state.x147;
        state.x66 = state.x54 & ~state.x144;
        state.x66 ^= state.x64;
        state.x66 |= state.x38;
        state.x66 ^= state.x111;
        state.x144 = state.x54 & state.x144;
        state.x144 ^= state.x99;
        state.x99 = state.x62 & state.x147;
        state.x99 ^= state.x97;
        state.x141 ^= state.x99;
        state.x141 |= state.x38;
        // These three steps give x54 & x147 & ~x62, since (x62 & x147) ^ x147 keeps the bits of
        // x147 where x62 is clear.
        state.x99 = state.x62 & state.x147;
        state.x99 ^= state.x147;
        state.x99 = state.x54 & state.x99;
        state.x99 ^= state.x18;
        // x130 ends as x66 ^ (x46 & (x99 ^ x130)), so where x46 is clear the result is x66 alone.
        // It is then folded into x121, and the new x121 feeds x161, x76 and a fresh x130 at once.
        state.x130 = state.x99 ^ state.x130;
        state.x130 = state.x46 & state.x130;
        state.x130 = state.x66 ^ state.x130;
        state.x121 ^= state.x130;
        state.x161 |= state.x121;
        state.x76 = ~state.x121 & state.x76;
        // x157 is read here in its incoming value. The x133 step in the x51 group reads it again
        // before x157 is reused as x27 | x75, so neither read may move past that overwrite.
        state.x130 = state.x121 | state.x157;
        state.x66 = state.x54 & state.x147;
        state.x66 ^= state.x153;
        state.x66 = ~state.x38 & state.x66;
        state.x66 ^= state.x144;
        state.x66 = state.x46 & ~state.x66;
        state.x66 ^= state.x116;
        // x9 takes its only update here, and every following use of x9 reads the new value. x66 is
        // reused as x9 & x134 straight after.
        state.x9 ^= state.x66;
        state.x66 = state.x9 & state.x134;
        // x116 and x144 start equal, both x66 & ~x115, and diverge through later XORs.
        state.x116 = state.x66 & ~state.x115;
        state.x144 = state.x66 & ~state.x115;
        state.x137 ^= state.x66;
        state.x66 = ~state.x134 & state.x9;
        state.x153 = state.x66 & ~state.x115;
        // The pair reduces to x66 & x115. For x66 = 0110 and x115 = 0011, x66 & ~x115 = 0100, and
        // XOR with 0110 gives 0010.
        state.x153 ^= state.x66;
        state.x99 = state.x66 ^ state.x115;
        state.x18 = ~state.x99 & state.x89;
        state.x97 = state.x99 & state.x89;
        state.x97 ^= state.x137;
        state.x66 &= state.x89;
        state.x66 ^= state.x153;
        // x153 = x134 ^ x9 is read three times below, last when x151 is finished, before x153 is
        // reused much later.
        state.x153 = state.x134 ^ state.x9;
        state.x137 = ~state.x89 & state.x153;
        state.x151 ^= state.x153;
        state.x111 = state.x89 & state.x151;
        state.x64 = state.x89 & ~state.x151;
        state.x64 ^= state.x9;
        // x74 = x134 | x9, so x124 on the next line reduces to x134 & ~x9. The same value is
        // rebuilt later as x151 once x151's earlier contents have been used.
        state.x74 = state.x134 | state.x9;
        state.x124 = ~state.x9 & state.x74;
        state.x143 = state.x89 | state.x124;
        state.x143 ^= state.x99;
        // x164 carries a long chain from its incoming value: XOR with x124 here, a mask by x89,
        // XOR with x116, a mix with ~x96 and x137, then a mask by ~x63 and XOR with x86 before it
        // is folded into x30.
        state.x164 ^= state.x124;
        state.x124 = state.x89 & state.x164;
        state.x124 ^= state.x9;
        state.x164 &= state.x89;
        state.x116 ^= state.x74;
        state.x164 ^= state.x116;
        state.x86 ^= state.x74;
        state.x86 = ~state.x89 & state.x86;
        state.x116 = state.x9 & ~state.x115;
        state.x116 ^= state.x134;
        state.x116 = ~state.x89 & state.x116;
        state.x116 ^= state.x151;
        state.x151 = ~state.x9 & state.x134;
        state.x144 ^= state.x151;
        state.x18 ^= state.x144;
        state.x144 = state.x151 & ~state.x115;
        state.x144 ^= state.x74;
        state.x111 ^= state.x144;
        state.x137 ^= state.x144;
        state.x151 = ~state.x115 & state.x151;
        state.x151 ^= state.x9;
        // x158 also carries its value a long way: this XOR, an OR with x96, then an AND with x63
        // and an XOR with x18 before it lands in x40.
        state.x158 ^= state.x151;
        // x151 becomes (x89 | (x9 ^ x115)) ^ x153. With x9 = 1100, x115 = 1010 and x89 = 0001, the
        // OR gives 0111 before the XOR.
        state.x151 = state.x9 ^ state.x115;
        state.x151 = state.x89 | state.x151;
        state.x151 ^= state.x153;
        // x94 still holds x62 & ~x152 from the opening group. Here it is extended and folded into
        // x67, then reused for a new chain built from the incoming x126, which must be read before
        // x126 is reassigned.
        state.x94 ^= state.x147;
        state.x94 = state.x54 & state.x94;
        state.x94 ^= state.x96;
        state.x67 ^= state.x94;
        state.x94 = state.x126 ^ state.x30;
        state.x94 = ~state.x38 & state.x94;
        state.x94 ^= state.x126;
        state.x94 = state.x6 | state.x94;
        // ~x30 & x60 was also the first term of the x78 chain near the top. Neither x30 nor x60
        // has changed since, so the same bits result.
        state.x126 = ~state.x30 & state.x60;
        state.x65 ^= state.x126;
        state.x65 = state.x6 | state.x65;
        state.x96 = state.x126 & state.x38;
        state.x96 = state.x163 ^ state.x96;
        state.x96 = state.x6 | state.x96;
        state.x96 ^= state.x126;
        state.x96 = state.x14 & state.x96;
        state.x96 ^= state.x139;
        // x96 becomes the control word for the long run below. x33 is read here in its incoming
        // value, well before x33 is reused as a temporary.
        state.x96 ^= state.x33;
        state.x164 = ~state.x96 & state.x164;
        state.x164 = state.x137 ^ state.x164;
        // Most steps from here to the x143 group split x96 against x41 and x57 and gate by x3.
        // Several targets, such as x131, x150, x72 and x79, fold in their incoming value before
        // being overwritten.
        state.x137 = ~state.x41 & state.x96;
        state.x139 = state.x57 & state.x137;
        state.x137 ^= state.x57;
        state.x13 ^= state.x137;
        state.x158 |= state.x96;
        state.x137 = state.x41 | state.x96;
        state.x126 = state.x57 & ~state.x137;
        state.x126 ^= state.x96;
        state.x126 = state.x126 & state.x3;
        state.x163 = state.x57 & state.x137;
        state.x147 = state.x57 & ~state.x137;
        state.x153 = state.x3 & ~state.x147;
        state.x153 = state.x128 ^ state.x153;
        // Since x137 is x41 | x96, x128 becomes x41 & ~x96. Its incoming value was read on the
        // line above.
        state.x128 = state.x137 & ~state.x96;
        state.x144 = state.x137 ^ state.x57;
        state.x74 = state.x3 | state.x144;
        state.x131 = state.x137 ^ state.x131;
        state.x126 = state.x131 ^ state.x126;
        state.x131 = state.x96 & state.x41;
        state.x99 = state.x3 | state.x131;
        state.x100 = state.x131 ^ state.x57;
        state.x100 = state.x100 ^ state.x3;
        state.x138 = ~state.x131 & state.x96;
        state.x139 = state.x138 ^ state.x139;
        state.x72 = state.x138 ^ state.x72;
        state.x72 = state.x3 | state.x72;
        state.x72 = state.x57 ^ state.x72;
        // x150 mixes in its incoming value. The next line reads this new x150, and x155 reads it
        // again before x150 is rebuilt from x57 & x106.
        state.x150 = state.x138 ^ state.x150;
        state.x138 = state.x3 & ~state.x150;
        // x106 = x41 ^ x96 is read by x163, x155 and x150. It then ends as x147 ^ (x3 | (x137 ^
        // (x57 & ~x106))).
        state.x106 = state.x41 ^ state.x96;
        state.x163 = state.x106 ^ state.x163;
        state.x163 = state.x3 | state.x163;
        state.x155 = state.x57 & state.x106;
        state.x155 = state.x131 ^ state.x155;
        state.x155 = ~state.x3 & state.x155;
        state.x155 = state.x150 ^ state.x155;
        state.x150 = state.x57 & state.x106;
        state.x150 = state.x128 ^ state.x150;
        state.x150 = state.x3 & ~state.x150;
        state.x106 = state.x57 & ~state.x106;
        state.x106 = state.x137 ^ state.x106;
        state.x106 = state.x3 | state.x106;
        state.x106 = state.x147 ^ state.x106;
        // x79 folds x96 into its incoming value, and the result is shared by x163 and x127. x79 is
        // rebuilt later from x4 and x50.
        state.x79 = state.x96 ^ state.x79;
        state.x163 = state.x79 ^ state.x163;
        state.x127 = state.x79 ^ state.x127;
        state.x124 = state.x96 | state.x124;
        state.x124 = state.x66 ^ state.x124;
        state.x66 = state.x3 & ~state.x96;
        state.x66 = state.x139 ^ state.x66;
        state.x18 = ~state.x96 & state.x18;
        state.x18 = state.x97 ^ state.x18;
        state.x64 = ~state.x96 & state.x64;
        state.x64 = state.x151 ^ state.x64;
        // The pair gives x96 | x57, because x96 and x57 & ~x96 share no set bits, so their XOR
        // equals their OR. For x96 = 1100 and x57 = 0110, both give 1110.
        state.x151 = state.x57 & ~state.x96;
        state.x151 = state.x96 ^ state.x151;
        state.x150 = state.x151 ^ state.x150;
        state.x151 = state.x3 | state.x151;
        state.x111 = ~state.x96 & state.x111;
        state.x111 = state.x116 ^ state.x111;
        state.x86 = state.x96 | state.x86;
        state.x86 = state.x143 ^ state.x86;
        // x75 and x59 enter here with their incoming values. x59 is replaced two lines on, and x75
        // is rebuilt a few lines later from its still unchanged incoming value.
        state.x143 = ~state.x30 & state.x75;
        state.x143 = state.x59 ^ state.x143;
        state.x59 = state.x38 & state.x143;
        state.x71 ^= state.x143;
        state.x143 = state.x108 & ~state.x30;
        state.x143 = state.x160 ^ state.x143;
        state.x59 = state.x143 ^ state.x59;
        state.x59 = state.x6 | state.x59;
        state.x75 = ~state.x30 & state.x75;
        state.x75 = state.x108 ^ state.x75;
        state.x75 = state.x75 & state.x38;
        // x160 was read in its incoming value just above and is reused here as x30 ^ x62. x62 has
        // not yet taken its own update, which comes after the x29 steps.
        state.x160 = state.x30 ^ state.x62;
        state.x162 = state.x160 ^ state.x162;
        state.x141 = state.x162 ^ state.x141;
        state.x87 = state.x160 ^ state.x87;
        state.x114 ^= state.x87;
        state.x114 = state.x46 & ~state.x114;
        state.x114 = state.x67 ^ state.x114;
        state.x11 ^= state.x114;
        // x30 | x60 is computed three times in this region because each copy becomes x114 or x75
        // and is immediately altered. x30 and x60 are unchanged between them, so all three copies
        // agree.
        state.x114 = state.x30 | state.x60;
        state.x114 = state.x92 ^ state.x114;
        state.x69 = state.x114 ^ state.x69;
        state.x75 = state.x114 ^ state.x75;
        state.x59 = state.x75 ^ state.x59;
        state.x75 = state.x30 | state.x60;
        state.x75 = state.x22 ^ state.x75;
        state.x75 = state.x75 & ~state.x38;
        state.x75 = state.x6 | state.x75;
        state.x75 = state.x69 ^ state.x75;
        state.x75 = state.x14 & ~state.x75;
        state.x69 = state.x30 | state.x108;
        state.x69 = state.x69 & state.x38;
        state.x69 = state.x69 ^ state.x143;
        state.x94 = state.x69 ^ state.x94;
        state.x78 = state.x94 ^ state.x78;
        // x29 takes its update here. The group that follows uses the new x29 against x45 and x121,
        // and x78 is reused for x29 ^ x45.
        state.x29 ^= state.x78;
        state.x78 = state.x29 ^ state.x45;
        // Two parallel chains start here with the same shape. A word is combined with x29, by OR
        // or by AND with ~x29, and XORed with a partner, then split by x121 into v & ~x121 and
        // x121 & ~v. The first pair feeds x34 and x149, and the matching second pair feeds x62 and
        // x52.
        state.x95 = state.x29 | state.x95;
        state.x95 = state.x73 ^ state.x95;
        // x73 reads x95 before the next line overwrites it, so the two lines cannot be swapped.
        // Together they keep the bits of x95 outside x121 and the bits of x121 outside x95.
        state.x73 = state.x95 & ~state.x121;
        state.x95 = state.x121 & ~state.x95;
        state.x113 = state.x113 & ~state.x29;
        state.x113 = state.x110 ^ state.x113;
        state.x73 = state.x113 ^ state.x73;
        state.x34 ^= state.x73;
        state.x95 ^= state.x113;
        state.x149 ^= state.x95;
        state.x145 = state.x145 & ~state.x29;
        state.x145 = state.x85 ^ state.x145;
        state.x85 = state.x145 & ~state.x121;
        state.x145 = state.x121 & ~state.x145;
        // x95 = x45 & ~x29. The later x143 steps reduce to the same value, because (x29 | x45) &
        // ~x29 drops exactly the bits of x29.
        state.x95 = ~state.x29 & state.x45;
        state.x113 = state.x95 & ~state.x37;
        state.x73 = state.x95 & ~state.x37;
        // x110 = x29 & x45, so x94 = x29 & ~(x29 & x45) reduces to x29 & ~x45. x145 is later set
        // to that same value directly.
        state.x110 = state.x29 & state.x45;
        state.x94 = state.x29 & ~state.x110;
        state.x69 = state.x37 | state.x94;
        state.x143 = state.x29 | state.x45;
        state.x143 = ~state.x29 & state.x143;
        state.x107 = state.x29 | state.x107;
        state.x107 = state.x120 ^ state.x107;
        state.x85 = state.x107 ^ state.x85;
        state.x62 = state.x85 ^ state.x62;
        state.x145 = state.x107 ^ state.x145;
        state.x52 ^= state.x145;
        state.x145 = ~state.x45 & state.x29;
        // x122 folds x30 into its incoming value. The resulting chain through x68, gated by x38
        // and x46, updates x61, whose new value drives the next group with x15, x31, x23, x7 and
        // x39.
        state.x122 = state.x30 ^ state.x122;
        state.x68 = state.x122 ^ state.x68;
        state.x68 = state.x68 & ~state.x38;
        state.x68 = state.x152 ^ state.x68;
        state.x68 = state.x46 & state.x68;
        state.x68 = state.x141 ^ state.x68;
        state.x61 ^= state.x68;
        state.x68 = state.x31 | state.x61;
        // ~x61 & x15 is recomputed under the names x141, x152, x162, x140 and x139 because each
        // copy is reshaped differently. x61 and x15 stay fixed throughout this group.
        state.x141 = ~state.x61 & state.x15;
        state.x152 = ~state.x61 & state.x15;
        state.x122 = state.x61 & state.x15;
        state.x122 = state.x31 & ~state.x122;
        state.x133 = state.x61 ^ state.x133;
        state.x107 = state.x61 & ~state.x23;
        state.x85 = state.x15 & state.x107;
        state.x120 = state.x61 & ~state.x107;
        state.x114 = state.x31 & ~state.x120;
        // This pair gives x107 | x15, since ~x107 & x15 and x107 have no set bits in common. x107
        // here is x61 & ~x23.
        state.x92 = ~state.x107 & state.x15;
        state.x92 = state.x107 ^ state.x92;
        state.x67 = state.x23 & state.x61;
        state.x87 = state.x15 ^ state.x67;
        state.x68 = state.x87 ^ state.x68;
        state.x87 = state.x87 & state.x31;
        state.x160 = state.x15 & state.x61;
        state.x162 = ~state.x61 & state.x15;
        state.x162 = state.x162 & state.x31;
        // x140's incoming value is read here, so this step must stay ahead of its reassignment to
        // ~x61 & x15 just below.
        state.x162 = state.x140 ^ state.x162;
        state.x162 = state.x7 & ~state.x162;
        state.x140 = ~state.x61 & state.x15;
        state.x140 = state.x107 ^ state.x140;
        state.x107 = state.x15 & state.x61;
        state.x107 = state.x107 ^ state.x67;
        state.x116 = state.x107 & state.x31;
        // This pair reduces to x107 & x31. For x107 = 0110 and x31 = 0011, ~x31 & x107 is 0100,
        // and XOR with 0110 gives 0010.
        state.x97 = ~state.x31 & state.x107;
        state.x97 = state.x107 ^ state.x97;
        state.x97 = state.x7 & state.x97;
        state.x97 = state.x39 | state.x97;
        state.x107 = state.x15 & state.x61;
        state.x139 = ~state.x61 & state.x15;
        state.x139 = state.x139 ^ state.x67;
        state.x139 = state.x139 & state.x31;
        state.x139 = state.x133 ^ state.x139;
        state.x139 = state.x7 & state.x139;
        state.x133 = state.x23 ^ state.x61;
        state.x107 = state.x133 ^ state.x107;
        state.x107 = ~state.x31 & state.x107;
        state.x107 = state.x140 ^ state.x107;
        state.x67 = ~state.x133 & state.x15;
        state.x67 = state.x67 & state.x31;
        state.x141 = state.x133 ^ state.x141;
        state.x116 = state.x141 ^ state.x116;
        state.x116 = state.x7 & state.x116;
        state.x116 = state.x68 ^ state.x116;
        state.x87 = state.x133 ^ state.x87;
        state.x136 = state.x87 ^ state.x136;
        // x110 still holds x29 & x45, so this keeps the bits of x61 outside that product. x87 then
        // waits until the x53 group, where it goes into x91 before x4 is updated.
        state.x87 = state.x61 & ~state.x110;
        state.x133 = state.x23 & ~state.x61;
        state.x68 = ~state.x133 & state.x31;
        state.x68 = state.x140 ^ state.x68;
        state.x68 = state.x7 & state.x68;
        state.x152 = state.x133 ^ state.x152;
        state.x140 = ~state.x152 & state.x31;
        state.x140 = state.x120 ^ state.x140;
        state.x68 = state.x140 ^ state.x68;
        state.x68 = ~state.x39 & state.x68;
        state.x68 = state.x116 ^ state.x68;
        // x50 takes the result of this group. x122, x54 and x32 follow below from the same pieces,
        // and all four are read again in later groups in their new form.
        state.x50 ^= state.x68;
        state.x152 = ~state.x152 & state.x31;
        state.x152 = state.x92 ^ state.x152;
        state.x162 = state.x152 ^ state.x162;
        state.x152 = state.x133 | state.x61;
        state.x160 = state.x152 ^ state.x160;
        state.x122 = state.x160 ^ state.x122;
        state.x122 = state.x7 & state.x122;
        state.x122 = state.x114 ^ state.x122;
        state.x122 = state.x122 | state.x39;
        state.x122 = state.x136 ^ state.x122;
        // x122 is not written again in this call, so this value is what the x60 and x6 steps later
        // read.
        state.x122 = state.x122 ^ state.x28;
        state.x85 = state.x152 ^ state.x85;
        state.x67 = state.x85 ^ state.x67;
        state.x139 = state.x67 ^ state.x139;
        state.x139 = ~state.x39 & state.x139;
        state.x139 = state.x162 ^ state.x139;
        // x54 takes its update here. Steps above that read x54 saw its incoming value, and the x0
        // group near the end reads this new one.
        state.x54 ^= state.x139;
        state.x139 = state.x133 & state.x15;
        state.x139 = state.x133 ^ state.x139;
        state.x139 = state.x7 & ~state.x139;
        state.x139 = state.x107 ^ state.x139;
        state.x97 = state.x139 ^ state.x97;
        state.x32 ^= state.x97;
        // x108 is masked here from its incoming value, after its earlier reads in the x69 and x143
        // chains. It is then combined with x60, x38, x6 and x71 before it updates x75 and thus
        // x55.
        state.x108 = state.x108 & ~state.x30;
        state.x108 = state.x60 ^ state.x108;
        state.x108 = state.x108 & state.x38;
        state.x108 = state.x6 | state.x108;
        state.x108 = state.x71 ^ state.x108;
        state.x75 = state.x108 ^ state.x75;
        state.x55 ^= state.x75;
        // x48 and x91 each read the new x55 together with their own incoming value.
        state.x48 = state.x48 & ~state.x55;
        state.x91 = state.x55 & ~state.x91;
        state.x75 = state.x30 | state.x60;
        state.x75 = state.x38 & ~state.x75;
        state.x65 = state.x75 ^ state.x65;
        state.x65 = state.x14 & state.x65;
        state.x65 = state.x59 ^ state.x65;
        // x51 takes its update and is then XORed into x142. x142 is read once, at the end of the
        // next group, before being reused for x98 & x39.
        state.x51 ^= state.x65;
        state.x142 ^= state.x51;
        // This group works over x51, x5, x27 and x121. x75 is x51 & ~x5 at first and later x5 &
        // ~x51, and x139, x85, x162 and x136 are each built from several shapes of the same
        // pieces.
        state.x65 = state.x5 | state.x51;
        state.x59 = state.x27 | state.x65;
        state.x59 = state.x121 | state.x59;
        state.x65 = state.x27 | state.x65;
        state.x75 = state.x51 & ~state.x5;
        state.x108 = state.x75 & ~state.x27;
        state.x71 = state.x75 & ~state.x121;
        state.x97 = state.x75 ^ state.x27;
        state.x97 = state.x97 ^ state.x121;
        state.x139 = state.x51 & ~state.x75;
        state.x107 = state.x121 | state.x139;
        state.x107 = state.x51 ^ state.x107;
        state.x133 = state.x139 ^ state.x27;
        state.x133 = state.x133 & ~state.x121;
        // x157 is read in its incoming value here, just before it is reused as x27 | x75.
        state.x133 = state.x157 ^ state.x133;
        state.x65 = state.x139 ^ state.x65;
        state.x65 = state.x65 & ~state.x121;
        state.x65 = state.x51 ^ state.x65;
        state.x139 = state.x75 & ~state.x27;
        state.x157 = state.x27 | state.x75;
        state.x76 = state.x157 ^ state.x76;
        state.x157 = state.x51 & ~state.x27;
        state.x162 = state.x51 & state.x5;
        state.x67 = state.x5 ^ state.x51;
        state.x85 = state.x67 & ~state.x27;
        state.x85 = state.x162 ^ state.x85;
        state.x161 = state.x85 ^ state.x161;
        state.x85 = state.x67 & ~state.x27;
        state.x85 = state.x75 ^ state.x85;
        state.x157 = state.x67 ^ state.x157;
        state.x157 = state.x121 | state.x157;
        state.x75 = state.x5 & ~state.x51;
        state.x162 = state.x27 | state.x75;
        state.x162 = state.x67 ^ state.x162;
        state.x157 = state.x162 ^ state.x157;
        state.x162 = state.x27 | state.x75;
        state.x162 = state.x5 ^ state.x162;
        state.x152 = state.x121 | state.x162;
        state.x71 = state.x162 ^ state.x71;
        // x75 is x5 & ~x51 at this point, so x162 = x75 | x51 reduces to x5 | x51. x162 & ~x27 is
        // then computed three times, and each copy gets a different XOR partner.
        state.x162 = state.x75 | state.x51;
        state.x136 = state.x162 & ~state.x27;
        state.x130 = state.x136 ^ state.x130;
        state.x59 = state.x136 ^ state.x59;
        state.x136 = state.x162 & ~state.x27;
        state.x136 = state.x51 ^ state.x136;
        state.x152 = state.x136 ^ state.x152;
        state.x136 = state.x162 & ~state.x27;
        state.x136 = state.x67 ^ state.x136;
        state.x136 = state.x121 | state.x136;
        state.x139 = state.x162 ^ state.x139;
        state.x136 = state.x139 ^ state.x136;
        state.x139 = state.x75 & ~state.x27;
        state.x139 = state.x67 ^ state.x139;
        state.x139 = state.x121 | state.x139;
        // x142 here is the XOR with x51 taken just before this group, and the x139 formed from it
        // is left in the state.
        state.x139 = state.x142 ^ state.x139;
        state.x108 = state.x75 ^ state.x108;
        state.x108 = state.x108 ^ state.x121;
        
        // A separate chain starts from x17 and the incoming x1, x25, x33, x80 and x103 and ends in
        // an XOR into x12. x33 is still its incoming value here, since the earlier read left it
        // unchanged.
        state.x1 = state.x17 & ~state.x1;
        state.x25 = state.x1 & ~state.x25;
        state.x25 = state.x33 & ~state.x25;
        state.x80 = state.x25 ^ state.x80;
        state.x80 = state.x80 | state.x63;
        state.x80 = state.x103 ^ state.x80;
        state.x12 ^= state.x80;
        // The new x12 is combined with x4, x20, x101, x112, x146, x98, x104 and x129 in many
        // shapes, gated by x36 and x28. Temporaries go into x1, x17, x25, x33, x70 and x103, whose
        // incoming values are read before being replaced.
        state.x80 = ~state.x101 & state.x12;
        state.x80 = ~state.x36 & state.x80;
        state.x103 = state.x4 & state.x12;
        state.x103 = state.x20 ^ state.x103;
        state.x25 = state.x12 ^ state.x4;
        state.x33 = ~state.x112 & state.x12;
        state.x33 = state.x112 ^ state.x33;
        state.x33 = state.x33 | state.x36;
        state.x1 = state.x4 & state.x12;
        state.x1 = state.x70 ^ state.x1;
        // x146 is read in its incoming value here and twice more below. It is then replaced by
        // x112 ^ (x146 & x12), which must stay after those reads.
        state.x70 = ~state.x146 & state.x12;
        state.x70 = state.x112 ^ state.x70;
        state.x17 = state.x70 | state.x36;
        state.x17 = state.x25 ^ state.x17;
        state.x70 = state.x70 | state.x36;
        state.x70 = state.x1 ^ state.x70;
        state.x70 = state.x28 | state.x70;
        state.x1 = ~state.x20 & state.x12;
        state.x1 = state.x98 ^ state.x1;
        state.x33 = state.x1 ^ state.x33;
        state.x104 = state.x104 & state.x12;
        state.x104 = state.x36 | state.x104;
        state.x1 = ~state.x4 & state.x12;
        state.x1 = state.x146 ^ state.x1;
        state.x104 = state.x1 ^ state.x104;
        state.x70 = state.x104 ^ state.x70;
        state.x129 = ~state.x129 & state.x12;
        state.x129 = state.x101 ^ state.x129;
        state.x80 = state.x129 ^ state.x80;
        state.x129 = ~state.x146 & state.x12;
        state.x129 = ~state.x36 & state.x129;
        state.x129 = state.x103 ^ state.x129;
        state.x129 = ~state.x28 & state.x129;
        state.x129 = state.x17 ^ state.x129;
        state.x146 = state.x146 & state.x12;
        state.x146 = state.x112 ^ state.x146;
        // x77 combines x146 with its incoming value under x28 and x33. x33 is then reused as x70 ^
        // (x58 & ~x77), with x58 still at its incoming value, and x63 takes that result.
        state.x77 = state.x146 ^ state.x77;
        state.x77 = state.x28 | state.x77;
        state.x77 = state.x33 ^ state.x77;
        state.x33 = state.x58 & ~state.x77;
        state.x33 = state.x70 ^ state.x33;
        state.x63 = state.x33 ^ state.x63;
        // With the new x63, this group splits x31 and x39 by x63 and gates by x55 and x47. x98 =
        // x63 ^ x31 feeds x25, x142, x67 and x112 before it is reused.
        state.x33 = ~state.x63 & state.x31;
        state.x112 = state.x39 & ~state.x33;
        state.x17 = state.x33 ^ state.x39;
        state.x17 = ~state.x55 & state.x17;
        state.x103 = state.x39 & state.x33;
        state.x103 = ~state.x55 & state.x103;
        state.x103 = state.x33 ^ state.x103;
        state.x101 = ~state.x33 & state.x31;
        state.x104 = state.x39 & ~state.x101;
        state.x104 = state.x101 ^ state.x104;
        state.x101 = state.x39 & ~state.x101;
        state.x101 = state.x55 | state.x101;
        state.x1 = ~state.x33 & state.x39;
        state.x98 = state.x63 ^ state.x31;
        state.x25 = state.x39 & state.x98;
        state.x25 = state.x33 ^ state.x25;
        state.x142 = state.x98 & state.x39;
        state.x67 = state.x98 ^ state.x39;
        state.x67 = state.x67 & ~state.x55;
        state.x112 = state.x98 ^ state.x112;
        state.x101 = state.x112 ^ state.x101;
        state.x98 = ~state.x98 & state.x39;
        state.x98 = state.x33 ^ state.x98;
        state.x48 = state.x98 ^ state.x48;
        state.x48 = state.x47 & ~state.x48;
        state.x98 = state.x63 & state.x31;
        state.x98 = state.x39 & state.x98;
        state.x98 = state.x31 ^ state.x98;
        state.x98 = state.x55 | state.x98;
        state.x33 = ~state.x63 & state.x39;
        state.x98 = state.x33 ^ state.x98;
        // x124 is built from its earlier value and x64, then folded into x12 as that word's second
        // update in this call. It is rebuilt straight after from x118, x104 and x47.
        state.x124 = state.x63 & ~state.x124;
        state.x124 = state.x64 ^ state.x124;
        state.x12 ^= state.x124;
        state.x164 = state.x164 & ~state.x63;
        state.x164 = state.x86 ^ state.x164;
        // x30 takes its update here, ending the x164 chain. Every later read of x30, in the x60
        // and x22 groups, sees the new value, while earlier reads saw the one set near the top.
        state.x30 ^= state.x164;
        state.x164 = state.x63 | state.x31;
        state.x118 = state.x164 ^ state.x118;
        state.x124 = state.x55 & ~state.x118;
        state.x124 = state.x104 ^ state.x124;
        state.x124 = state.x47 & ~state.x124;
        state.x118 = state.x55 | state.x118;
        state.x64 = ~state.x164 & state.x55;
        state.x64 = state.x112 ^ state.x64;
        state.x64 = state.x47 & state.x64;
        state.x112 = state.x63 & state.x39;
        // x111 gets its last shaping, x86 ^ (x63 & ~x111), and is XORed into x26 before being
        // reused as x50 & x26.
        state.x111 = state.x63 & ~state.x111;
        state.x111 = state.x86 ^ state.x111;
        state.x26 ^= state.x111;
        state.x111 = state.x50 & state.x26;
        // These words split x34 against x26 by XOR, AND and each AND-NOT. x114 = x26 | (x34 &
        // ~x26) reduces to x26 | x34, the same as x92. For example, x26 = 1010 and x34 = 0110 give
        // 1110 for both.
        state.x86 = state.x34 ^ state.x26;
        state.x33 = state.x34 & state.x26;
        state.x162 = state.x34 & ~state.x26;
        state.x114 = state.x26 | state.x162;
        state.x160 = state.x26 & ~state.x34;
        state.x92 = state.x34 | state.x26;
        // x68 = (x39 & ~x63) ^ x63, which equals x39 | x63 because the two terms share no set
        // bits.
        state.x68 = state.x39 & ~state.x63;
        state.x68 = state.x63 ^ state.x68;
        state.x116 = state.x68 & ~state.x55;
        // x158 still carries the chain started in the x9 group. Masking with x63 and XORing in x18
        // finishes it before it updates x40.
        state.x158 = state.x63 & state.x158;
        state.x158 = state.x18 ^ state.x158;
        state.x40 ^= state.x158;
        // x123 and x91 both fold in their incoming values. x91 here is the x55 & ~x91 from the x55
        // step.
        state.x123 = state.x63 ^ state.x123;
        state.x91 = state.x123 ^ state.x91;
        state.x67 = state.x123 ^ state.x67;
        state.x67 = state.x47 & state.x67;
        state.x67 = state.x91 ^ state.x67;
        // x91 is reused as x63 & ~x31, and its next uses in x142, x125, x112 and x1 rely on that
        // value.
        state.x91 = state.x63 & ~state.x31;
        state.x142 = state.x91 ^ state.x142;
        state.x17 = state.x142 ^ state.x17;
        state.x48 = state.x17 ^ state.x48;
        state.x125 = state.x91 ^ state.x125;
        state.x125 = state.x125 & ~state.x55;
        state.x125 = state.x25 ^ state.x125;
        state.x125 = state.x47 & state.x125;
        state.x125 = state.x103 ^ state.x125;
        // Where x89 is set, the OR forces a 1 before the XOR with x112, so at those bits x8 flips
        // exactly where x112 is 0.
        state.x125 = state.x89 | state.x125;
        state.x112 = state.x91 ^ state.x112;
        state.x112 = state.x47 & ~state.x112;
        state.x112 = state.x101 ^ state.x112;
        state.x125 = state.x112 ^ state.x125;
        state.x8 ^= state.x125;
        // x125 is reused, and (x39 & x91) ^ x91 reduces to x91 & ~x39. For x91 = 0110 and x39 =
        // 0011, this gives 0100.
        state.x125 = state.x39 & state.x91;
        state.x125 = state.x91 ^ state.x125;
        state.x125 = state.x125 & ~state.x55;
        state.x125 = state.x164 ^ state.x125;
        state.x124 = state.x125 ^ state.x124;
        // x124 ends as x58 ^ x48 ^ ((x125 ^ x124) & ~x89), reading x58 before that field is
        // replaced near the end.
        state.x124 = state.x124 & ~state.x89;
        state.x124 = state.x48 ^ state.x124;
        state.x124 = state.x124 ^ state.x58;
        state.x1 = state.x91 ^ state.x1;
        state.x116 = state.x1 ^ state.x116;
        state.x64 = state.x116 ^ state.x64;
        // x91 is x63 & ~x31 here, so this yields x31 | x63. For x31 = 0011 and x63 = 0110, x91 is
        // 0100 and the OR gives 0111.
        state.x91 = state.x31 | state.x91;
        state.x116 = state.x91 ^ state.x39;
        state.x116 = state.x116 & ~state.x55;
        state.x116 = state.x68 ^ state.x116;
        state.x116 = state.x47 & ~state.x116;
        state.x116 = state.x98 ^ state.x116;
        state.x116 = state.x89 | state.x116;
        state.x116 = state.x67 ^ state.x116;
        // x60 takes its update. Every earlier read of x60 used the incoming value, and the groups
        // below pair the new x60 with the updated x30.
        state.x60 ^= state.x116;
        // (x30 | x60) ^ x60 leaves x30 & ~x60. x67, x68 and x48 below all equal x60 & ~x30, and
        // each is reshaped differently later.
        state.x116 = state.x30 | state.x60;
        state.x116 = state.x60 ^ state.x116;
        state.x67 = state.x60 & ~state.x30;
        state.x98 = state.x60 & ~state.x122;
        state.x68 = state.x60 & ~state.x30;
        state.x1 = state.x30 | state.x60;
        state.x48 = ~state.x30 & state.x60;
        state.x91 = state.x39 & state.x91;
        state.x91 = state.x164 ^ state.x91;
        state.x118 = state.x91 ^ state.x118;
        state.x118 = state.x47 & state.x118;
        state.x91 = state.x55 | state.x91;
        state.x91 = state.x104 ^ state.x91;
        state.x118 = state.x91 ^ state.x118;
        state.x118 = state.x118 & ~state.x89;
        state.x118 = state.x64 ^ state.x118;
        state.x10 ^= state.x118;
        // x77 from the x12 group and x70 are combined under ~x58 and folded into x53. The group
        // that follows pairs x53 with x29, x45, x37, x110 and x145 and gates by x61 and x7.
        state.x77 = state.x77 & ~state.x58;
        state.x77 = state.x70 ^ state.x77;
        state.x53 ^= state.x77;
        state.x77 = state.x29 ^ state.x53;
        state.x77 = state.x77 & ~state.x37;
        state.x70 = state.x53 & state.x110;
        state.x70 = state.x70 & ~state.x37;
        // x145 still holds x29 & ~x45, and x78 holds x29 ^ x45. Both are read here before x145 is
        // updated and x78 is reused.
        state.x118 = state.x53 & state.x145;
        state.x118 = state.x78 ^ state.x118;
        state.x118 = state.x118 & ~state.x37;
        state.x64 = state.x53 & state.x78;
        state.x64 = state.x78 ^ state.x64;
        state.x91 = state.x53 & ~state.x29;
        state.x91 = state.x91 & state.x37;
        state.x104 = state.x53 & ~state.x45;
        state.x113 = state.x104 ^ state.x113;
        state.x113 = state.x61 & state.x113;
        state.x104 = state.x53 & ~state.x45;
        state.x104 = state.x94 ^ state.x104;
        state.x118 = state.x104 ^ state.x118;
        state.x113 = state.x118 ^ state.x113;
        // The OR with x7 forces set bits, so after the XOR with x104, x2 flips at bits where x7 is
        // set and x104 is 0.
        state.x113 = state.x113 | state.x7;
        state.x118 = state.x95 ^ state.x53;
        state.x118 = state.x118 ^ state.x37;
        state.x104 = state.x53 & ~state.x29;
        state.x104 = state.x29 ^ state.x104;
        state.x164 = state.x104 & ~state.x37;
        state.x164 = state.x78 ^ state.x164;
        state.x104 = state.x37 | state.x104;
        state.x104 = state.x53 ^ state.x104;
        state.x104 = state.x61 & state.x104;
        state.x104 = state.x164 ^ state.x104;
        state.x113 = state.x104 ^ state.x113;
        state.x2 ^= state.x113;
        // x113, x104 and x125 each start as x2 & ~x149, and x125 then becomes x2 & x149 through
        // (x2 & ~x149) ^ x2.
        state.x113 = state.x2 & ~state.x149;
        state.x104 = state.x2 & ~state.x149;
        state.x164 = state.x162 & state.x2;
        state.x164 = state.x10 | state.x164;
        state.x125 = state.x2 & ~state.x149;
        state.x125 = state.x2 ^ state.x125;
        state.x112 = state.x86 & ~state.x2;
        state.x101 = state.x2 & ~state.x160;
        state.x101 = state.x101 & ~state.x10;
        // x103, x73, x91, x25, x95, x69 and x87 are rebuilt from x53, x29, x45, x110, x37 and x61.
        // x95 and x87 end up in x91, which then updates x4.
        state.x103 = state.x53 & ~state.x29;
        state.x103 = state.x110 ^ state.x103;
        state.x73 = state.x103 ^ state.x73;
        state.x73 = state.x61 & state.x73;
        state.x103 = state.x53 & state.x110;
        state.x103 = state.x78 ^ state.x103;
        state.x25 = state.x53 & state.x45;
        state.x91 = state.x25 ^ state.x91;
        state.x91 = state.x61 & state.x91;
        state.x91 = state.x70 ^ state.x91;
        state.x91 = state.x7 | state.x91;
        state.x25 = state.x37 | state.x25;
        state.x25 = state.x64 ^ state.x25;
        state.x73 = state.x25 ^ state.x73;
        state.x95 = state.x53 & state.x95;
        state.x95 = state.x29 ^ state.x95;
        state.x69 = state.x95 ^ state.x69;
        state.x69 = state.x61 & ~state.x69;
        state.x145 = state.x145 ^ state.x53;
        state.x95 = state.x53 & ~state.x110;
        state.x95 = state.x143 ^ state.x95;
        state.x95 = state.x37 & ~state.x95;
        state.x95 = state.x103 ^ state.x95;
        state.x87 = state.x95 ^ state.x87;
        state.x91 = state.x87 ^ state.x91;
        state.x4 ^= state.x91;
        // With the new x4, this group splits x4 against x26 and gates by x50. x143 & x50 is
        // produced four times under different names before x143 itself becomes x26 ^ (~x143 &
        // x50).
        state.x91 = state.x12 & state.x4;
        state.x87 = state.x4 & state.x26;
        state.x95 = state.x50 & state.x87;
        state.x111 = state.x87 ^ state.x111;
        state.x143 = ~state.x26 & state.x4;
        // x143 is x4 & ~x26, so x25 = x4 & ~x143 reduces to x4 & x26, the same as x87 above.
        state.x25 = state.x4 & ~state.x143;
        state.x64 = ~state.x25 & state.x50;
        state.x70 = ~state.x143 & state.x50;
        state.x17 = state.x143 & state.x50;
        state.x142 = state.x143 & state.x50;
        state.x123 = state.x143 & state.x50;
        state.x123 = state.x26 ^ state.x123;
        state.x95 = state.x143 ^ state.x95;
        state.x158 = state.x143 & state.x50;
        state.x143 = ~state.x143 & state.x50;
        state.x143 = state.x26 ^ state.x143;
        // The pair gives x4 | x50, since ~x4 & x50 and x4 never share a set bit.
        state.x18 = ~state.x4 & state.x50;
        state.x18 = state.x4 ^ state.x18;
        state.x140 = state.x26 ^ state.x4;
        state.x70 = state.x140 ^ state.x70;
        state.x120 = state.x50 & ~state.x140;
        state.x120 = state.x87 ^ state.x120;
        state.x87 = state.x140 & state.x50;
        state.x87 = state.x25 ^ state.x87;
        state.x25 = state.x26 | state.x4;
        state.x158 = state.x25 ^ state.x158;
        state.x64 = state.x25 ^ state.x64;
        state.x141 = ~state.x4 & state.x50;
        state.x141 = state.x140 ^ state.x141;
        state.x79 = ~state.x4 & state.x50;
        state.x79 = state.x25 ^ state.x79;
        state.x25 = ~state.x4 & state.x26;
        state.x147 = state.x25 & state.x50;
        state.x142 = state.x25 ^ state.x142;
        state.x137 = state.x25 | state.x4;
        state.x128 = state.x137 & state.x50;
        state.x128 = state.x140 ^ state.x128;
        state.x131 = state.x137 & state.x50;
        state.x131 = state.x26 ^ state.x131;
        // x94 still holds x29 & ~x45. x154 combines it with x53, x78, x37 and x103, and then x69,
        // gated by ~x7 and mixed with x73, updates x16.
        state.x154 = state.x53 & ~state.x94;
        state.x154 = state.x78 ^ state.x154;
        state.x154 = state.x37 | state.x154;
        state.x154 = state.x103 ^ state.x154;
        state.x69 = state.x154 ^ state.x69;
        state.x69 = ~state.x7 & state.x69;
        state.x69 = state.x73 ^ state.x69;
        state.x16 ^= state.x69;
        // The pair gives x16 | x32. x73, x154 and x103 below are x16 & ~x32, x16 ^ x32 and x16 &
        // x32, and x73 and x154 are masked by x0 after x0 takes its update.
        state.x69 = state.x16 & ~state.x32;
        state.x69 = state.x32 ^ state.x69;
        state.x73 = ~state.x32 & state.x16;
        state.x154 = state.x32 ^ state.x16;
        state.x103 = state.x32 & state.x16;
        // x94 is read one last time in its older value and then reused. x77's chain ends by
        // updating x22 under ~x7.
        state.x94 = state.x53 & ~state.x94;
        state.x94 = state.x110 ^ state.x94;
        state.x77 = state.x94 ^ state.x77;
        state.x94 = state.x61 & ~state.x77;
        state.x94 = state.x118 ^ state.x94;
        state.x77 = state.x61 & state.x77;
        state.x118 = state.x45 ^ state.x53;
        state.x118 = ~state.x37 & state.x118;
        state.x118 = state.x145 ^ state.x118;
        state.x77 = state.x118 ^ state.x77;
        state.x77 = ~state.x7 & state.x77;
        state.x77 = state.x94 ^ state.x77;
        state.x22 ^= state.x77;
        // These words split the new x60 against x22 and fold in x30. x77 and x78 are reused as
        // temporaries, since x78's value x29 ^ x45 has already been consumed by the x53 group.
        state.x77 = state.x60 | state.x22;
        state.x48 = state.x77 ^ state.x48;
        state.x94 = ~state.x60 & state.x77;
        state.x94 = state.x30 | state.x94;
        state.x118 = state.x60 & state.x22;
        state.x145 = state.x30 | state.x118;
        state.x145 = state.x77 ^ state.x145;
        state.x110 = state.x30 | state.x118;
        state.x78 = ~state.x118 & state.x60;
        state.x132 = state.x30 ^ state.x78;
        state.x68 = state.x22 ^ state.x68;
        state.x82 = state.x60 ^ state.x22;
        state.x81 = state.x30 | state.x82;
        state.x81 = state.x118 ^ state.x81;
        state.x102 = state.x82 & ~state.x30;
        state.x102 = state.x77 ^ state.x102;
        state.x77 = ~state.x60 & state.x22;
        state.x110 = state.x77 ^ state.x110;
        state.x56 = state.x77 & ~state.x30;
        state.x56 = state.x60 ^ state.x56;
        state.x119 = ~state.x30 & state.x77;
        state.x77 = ~state.x30 & state.x77;
        state.x77 = state.x82 ^ state.x77;
        // x88 combines the x146 from the x12 group with its incoming value. x58 & ~x88 then
        // updates x49, and near the end the mirror form x88 & ~x58 updates x35, both XORed with
        // x129.
        state.x88 = state.x146 ^ state.x88;
        state.x88 = state.x28 | state.x88;
        state.x88 = state.x80 ^ state.x88;
        state.x80 = state.x58 & ~state.x88;
        state.x80 = state.x129 ^ state.x80;
        state.x49 ^= state.x80;
        // The new x49 gates words prepared in the x96 group (x138, x72, x150, x144, x74, x155, x13
        // and x151) by OR or AND-NOT, with x134 as a second gate. The results update x14, x0, x36
        // and x105.
        state.x138 = state.x49 | state.x138;
        state.x138 = state.x99 ^ state.x138;
        state.x138 = state.x134 | state.x138;
        state.x72 = state.x49 | state.x72;
        state.x72 = state.x127 ^ state.x72;
        state.x150 = state.x49 | state.x150;
        state.x150 = state.x66 ^ state.x150;
        state.x150 = ~state.x134 & state.x150;
        state.x144 = ~state.x49 & state.x144;
        state.x144 = state.x100 ^ state.x144;
        state.x74 = state.x49 | state.x74;
        state.x74 = state.x106 ^ state.x74;
        state.x74 = state.x134 | state.x74;
        state.x74 = state.x144 ^ state.x74;
        state.x14 ^= state.x74;
        state.x74 = state.x30 | state.x14;
        state.x144 = ~state.x14 & state.x1;
        state.x155 = state.x49 | state.x155;
        state.x155 = state.x163 ^ state.x155;
        state.x138 = state.x155 ^ state.x138;
        state.x0 ^= state.x138;
        // With the new x0, ~x0 & x54 is produced under five names and x0 & x54 under two, and each
        // is reshaped differently. x54 here is the value updated in the x61 group.
        state.x138 = state.x32 & ~state.x0;
        state.x138 = state.x8 & ~state.x138;
        state.x155 = ~state.x0 & state.x54;
        state.x163 = ~state.x0 & state.x54;
        state.x106 = state.x0 & state.x54;
        state.x100 = state.x0 & state.x54;
        state.x100 = state.x30 & ~state.x100;
        state.x66 = ~state.x0 & state.x54;
        state.x73 = state.x0 & state.x73;
        state.x154 = state.x154 & ~state.x0;
        state.x127 = ~state.x0 & state.x54;
        state.x127 = state.x127 & state.x30;
        state.x99 = ~state.x0 & state.x54;
        state.x13 = state.x13 & ~state.x49;
        state.x13 = state.x153 ^ state.x13;
        state.x13 = state.x134 | state.x13;
        state.x13 = state.x72 ^ state.x13;
        state.x36 ^= state.x13;
        state.x151 = state.x151 & ~state.x49;
        state.x151 = state.x126 ^ state.x151;
        state.x150 = state.x151 ^ state.x150;
        state.x105 ^= state.x150;
        // This group splits the new x105 against x34, x160, x26 and x86 and gates by x2 and x10.
        // x92 is read in its x34 | x26 form before being reused.
        state.x150 = state.x105 & state.x160;
        state.x150 = state.x150 & ~state.x2;
        state.x151 = state.x160 ^ state.x105;
        state.x151 = state.x2 | state.x151;
        state.x126 = state.x105 & state.x34;
        state.x126 = state.x33 ^ state.x126;
        state.x33 = state.x126 & ~state.x2;
        state.x13 = state.x105 & state.x114;
        state.x13 = state.x2 | state.x13;
        state.x72 = ~state.x92 & state.x105;
        state.x72 = state.x86 ^ state.x72;
        state.x112 = state.x72 ^ state.x112;
        state.x112 = state.x112 & ~state.x10;
        state.x112 = state.x150 ^ state.x112;
        state.x150 = ~state.x34 & state.x105;
        state.x150 = state.x86 ^ state.x150;
        state.x13 = state.x150 ^ state.x13;
        state.x150 = state.x105 & state.x34;
        state.x150 = state.x34 ^ state.x150;
        state.x150 = state.x2 | state.x150;
        state.x162 = state.x105 & state.x162;
        state.x151 = state.x162 ^ state.x151;
        state.x151 = state.x151 | state.x10;
        state.x162 = state.x105 & state.x34;
        state.x162 = state.x160 ^ state.x162;
        state.x162 = state.x162 & ~state.x2;
        state.x162 = state.x126 ^ state.x162;
        state.x162 = state.x162 & ~state.x10;
        state.x162 = state.x13 ^ state.x162;
        state.x13 = state.x2 | state.x105;
        state.x13 = state.x10 & state.x13;
        state.x126 = state.x105 & ~state.x86;
        state.x126 = state.x34 ^ state.x126;
        state.x153 = state.x2 | state.x126;
        state.x80 = ~state.x34 & state.x105;
        state.x80 = state.x2 | state.x80;
        state.x80 = state.x126 ^ state.x80;
        state.x92 = ~state.x92 & state.x105;
        state.x92 = state.x160 ^ state.x92;
        state.x126 = state.x105 & state.x160;
        state.x126 = state.x26 ^ state.x126;
        state.x126 = state.x2 | state.x126;
        state.x126 = state.x72 ^ state.x126;
        state.x101 = state.x126 ^ state.x101;
        state.x126 = ~state.x26 & state.x105;
        state.x126 = state.x86 ^ state.x126;
        state.x150 = state.x126 ^ state.x150;
        state.x13 = state.x150 ^ state.x13;
        state.x150 = state.x10 | state.x150;
        state.x150 = state.x80 ^ state.x150;
        state.x33 = state.x126 ^ state.x33;
        state.x33 = state.x33 | state.x10;
        state.x33 = state.x92 ^ state.x33;
        state.x92 = ~state.x160 & state.x105;
        state.x92 = state.x34 ^ state.x92;
        state.x92 = state.x92 & ~state.x2;
        state.x151 = state.x92 ^ state.x151;
        state.x114 = state.x105 & state.x114;
        state.x114 = state.x160 ^ state.x114;
        state.x153 = state.x114 ^ state.x153;
        state.x164 = state.x153 ^ state.x164;
        // x88 is the value built just before x49 took its update, so this step pairs with that
        // one. One uses x58 & ~x88, this one uses x88 & ~x58, and x35 takes the result.
        state.x58 = state.x88 & ~state.x58;
        state.x58 = state.x129 ^ state.x58;
        state.x35 ^= state.x58;
        state.x161 = state.x35 | state.x161;
        state.x161 = state.x133 ^ state.x161;
        state.x161 = state.x161 & state.x43;
        state.x65 = state.x65 & ~state.x35;
        state.x65 = state.x108 ^ state.x65;
        state.x75 = state.x35 | state.x75;
        state.x75 = state.x97 ^ state.x75;
        // x108 = x19 & ~(x19 & ~x35) reduces to x19 & x35. x58 and x108 then both become x27 |
        // x108, and x129 = (x97 & ~x27) ^ x97 reduces to x97 & x27.
        state.x97 = state.x19 & ~state.x35;
        state.x108 = state.x19 & ~state.x97;
        state.x133 = state.x3 | state.x108;
        state.x58 = state.x27 | state.x108;
        state.x108 = state.x27 | state.x108;
        state.x108 = state.x57 & state.x108;
        state.x129 = state.x97 & ~state.x27;
        state.x129 = state.x97 ^ state.x129;
        state.x129 = state.x57 & state.x129;
        // x157 from the x51 group is masked by ~x35 and combined with x152 and x161 before
        // updating x6. Earlier reads of x6 all used its incoming value.
        state.x157 = state.x157 & ~state.x35;
        state.x157 = state.x152 ^ state.x157;
        state.x161 = state.x157 ^ state.x161;
        state.x6 ^= state.x161;
        // (x6 | x122) ^ x122 leaves x6 & ~x122; for x6 = 1100 and x122 = 1010, this gives 0100.
        // x157 and x161 then both take that value ANDed with x60.
        state.x161 = state.x6 | state.x122;
        state.x161 = state.x122 ^ state.x161;
        state.x157 = state.x60 & state.x161;
        state.x161 = state.x161 & state.x60;
        state.x152 = state.x60 & ~state.x6;
        state.x152 = state.x52 & ~state.x152;
        state.x88 = state.x6 | state.x122;
        state.x153 = state.x88 & ~state.x60;
        state.x88 = state.x60 | state.x88;
        // x160 ends masked by ~x11, reading the x11 value that was updated from x114 earlier.
        state.x114 = state.x35 ^ state.x27;
        state.x114 = state.x57 & state.x114;
        state.x160 = state.x35 & ~state.x27;
        state.x160 = state.x19 ^ state.x160;
        state.x160 = state.x57 & ~state.x160;
        state.x160 = state.x19 ^ state.x160;
        state.x160 = state.x3 | state.x160;
        state.x160 = state.x129 ^ state.x160;
        state.x160 = ~state.x11 & state.x160;
        // x130 still carries the chain begun where x121 was updated. ORing with x35 and mixing
        // with x59, x43 and x65 finishes it before it updates x135.
        state.x130 = state.x35 | state.x130;
        state.x130 = state.x59 ^ state.x130;
        state.x130 = state.x43 & ~state.x130;
        state.x130 = state.x65 ^ state.x130;
        state.x135 ^= state.x130;
        // The new x135 gates prepared words by AND-NOT or OR, and these update x39, x45 (its
        // second update in this call) and x134. x33 ends as (x135 | x33) ^ x150 ^ x43 and stays in
        // the state.
        state.x151 = state.x151 & ~state.x135;
        state.x151 = state.x13 ^ state.x151;
        state.x39 ^= state.x151;
        state.x101 = state.x101 & ~state.x135;
        state.x101 = state.x164 ^ state.x101;
        state.x45 ^= state.x101;
        // x101 is reused as x2 & ~x135 only after its previous value reached x45 on the line
        // above.
        state.x101 = ~state.x135 & state.x2;
        state.x112 = state.x135 | state.x112;
        state.x112 = state.x162 ^ state.x112;
        state.x134 ^= state.x112;
        state.x33 = state.x135 | state.x33;
        state.x33 = state.x150 ^ state.x33;
        state.x33 = state.x33 ^ state.x43;
        state.x125 = state.x125 & ~state.x135;
        state.x76 = state.x35 | state.x76;
        state.x76 = state.x107 ^ state.x76;
        state.x76 = state.x76 & state.x43;
        // The closing group splits x35 against x19 and gates by x27, x57 and x3. The words it
        // leaves (x150, x159, x162, x108, x164, x114, x58, x13 and x130) are not read again before
        // process returns.
        state.x107 = state.x35 ^ state.x19;
        state.x159 = state.x107 ^ state.x159;
        state.x150 = state.x159 ^ state.x57;
        state.x159 = state.x57 | state.x159;
        // x112 = x35 & ~x19, reused after its earlier value reached x134. x93 folds it into its
        // incoming value.
        state.x112 = ~state.x19 & state.x35;
        state.x162 = state.x112 ^ state.x27;
        state.x162 = state.x162 ^ state.x57;
        state.x93 = state.x112 ^ state.x93;
        state.x108 = state.x93 ^ state.x108;
        state.x108 = state.x108 & ~state.x3;
        // x164 and x151 start equal, as x35 & ~x19 & ~x27. x151 then takes in x97, which is x19 &
        // ~x35, so the two terms share no set bits and the XOR acts as an OR.
        state.x164 = state.x112 & ~state.x27;
        state.x151 = state.x112 & ~state.x27;
        state.x151 = state.x97 ^ state.x151;
        state.x58 = state.x112 ^ state.x58;
        state.x13 = state.x57 & ~state.x58;
        state.x13 = state.x151 ^ state.x13;
        state.x108 = state.x13 ^ state.x108;
        state.x58 = state.x57 & state.x58;
        // x35 & ~x27 is computed twice because the first copy is combined with x97 for x114 and
        // the second is masked under x57 for x13.
        state.x13 = state.x35 & ~state.x27;
        state.x13 = state.x97 ^ state.x13;
        state.x114 = state.x13 ^ state.x114;
        state.x114 = state.x114 & ~state.x3;
        state.x13 = state.x35 & ~state.x27;
        state.x13 = state.x57 & ~state.x13;
        // x151 is reused as x27 | x35 and XORed with x97 = x19 & ~x35, and ORing with x57 gives
        // the final x130. For example, x27 = 0001, x35 = 0010, x19 = 0100 and x57 = 1000 give
        // 0011, then 0111, then 1111.
        state.x151 = state.x27 | state.x35;
        state.x151 = state.x97 ^ state.x151;
        state.x130 = state.x151 | state.x57;
    }

}
