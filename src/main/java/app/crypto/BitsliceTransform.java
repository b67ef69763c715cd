/*
 * Applies a fixed, straight-line boolean circuit to the bit-slice fields of a shared CipherState,
 * processing each bit position of the slice words as an independent lane. The constructor captures
 * the CipherState reference. process then runs about a thousand AND, OR, XOR and NOT assignments
 * in one fixed order, with no branches, loops, shifts or arithmetic. Many slice fields act first
 * as inputs, then as scratch, and some end with an XOR-accumulated result, so statement order
 * matters throughout. Results stay in the same CipherState for whoever reads it next.
 */
package app.crypto;

/**
 * Fixed boolean circuit over the bit-slice words of a {@link CipherState}.
 * Every step reads and overwrites slice fields in place; the byte arrays are not read.
 */
final class BitsliceTransform implements RoundFunction {
    /**
     * The CipherState whose slice fields process both reads and writes. It is fixed at
     * construction, and every slice value that process leaves behind stays in this object for
     * whatever reads it next.
     */
    final CipherState state;

    /**
     * Keeps the given reference rather than a copy, so the caller and this transform share one
     * CipherState. Slices the caller sets beforehand are this circuit's inputs, and the caller
     * sees the overwritten slices once process returns.
     */
    BitsliceTransform(CipherState cipherState) {
        this.state = cipherState;
    }

    /**
     * Every statement uses only &, |, ^ and ~ on whole slice words, so bit i of each result
     * depends only on bit i of the operands, and no lane's data ever moves to another lane. Many
     * slices are updated from their own previous value, so a second call starts from the values
     * the first call left behind.
     */
    @Override
    public void process(byte[] input, byte[] output) {
        // Builds slice1 in four steps as ((slice26 & slice66) ^ slice139 | slice42) & ~slice124.
        // For a lane with slice26=1, slice66=1, slice139=1, slice42=0 and slice124=0 this gives
        // (1^1|0)&1 = 0. slice139 and slice124 are read here with their incoming values and are
        // only overwritten further down.
        state.slice1 = state.slice26 & state.slice66;
        state.slice1 = state.slice139 ^ state.slice1;
        state.slice1 = state.slice1 | state.slice42;
        state.slice1 = state.slice1 & (~state.slice124);
        // slice26 & ~slice4 keeps a lane only where slice26 is 1 and slice4 is 0: slice26 bits
        // 1100 with slice4 bits 1010 give 0100. The mask is XORed with slice50, that sum is
        // accumulated into slice144, and slice144 is then XORed into slice1.
        state.slice177 = state.slice26 & (~state.slice4);
        state.slice177 = state.slice50 ^ state.slice177;
        state.slice144 = state.slice177 ^ state.slice144;
        state.slice1 = state.slice144 ^ state.slice1;
        // Reads slice181's incoming value before overwriting it with slice26 & ~slice181. Through
        // the chain that follows, slice174 ends as its old value XOR the old slice138 XOR slice184
        // XOR (slice26 & ~old slice181).
        state.slice181 = state.slice26 & (~state.slice181);
        state.slice181 = state.slice184 ^ state.slice181;
        state.slice138 = state.slice181 ^ state.slice138;
        state.slice174 = state.slice138 ^ state.slice174;
        // slice138 is rebuilt from scratch once its accumulated value has been consumed by
        // slice174. The pattern here (mask, XOR with a second input, accumulate into a target
        // slice) recurs throughout; this time slice100 and then slice148 receive the result.
        state.slice138 = state.slice26 & (~state.slice4);
        state.slice138 = state.slice66 ^ state.slice138;
        state.slice100 = state.slice138 ^ state.slice100;
        state.slice148 = state.slice100 ^ state.slice148;
        // slice100 is reused as scratch because its accumulated value has already been added to
        // slice148. The new slice26 & ~slice50 flows through slice44 into slice64.
        state.slice100 = state.slice26 & (~state.slice50);
        state.slice44 = state.slice100 ^ state.slice44;
        state.slice64 = state.slice44 ^ state.slice64;
        // slice139, slice180 and slice71 are read here with their incoming values. slice180 and
        // slice71 are reassigned only later in the method, so moving these lines below those
        // writes would change the circuit.
        state.slice139 = state.slice26 & state.slice139;
        state.slice139 = state.slice180 ^ state.slice139;
        state.slice168 = state.slice139 ^ state.slice168;
        // After slice168 has absorbed slice139, slice139 is narrowed by slice42 and XORed with
        // slice71. This value is held until the step that combines it with slice34 and slice1 and
        // adds it into slice21.
        state.slice139 = state.slice42 & state.slice139;
        state.slice139 = state.slice71 ^ state.slice139;
        // The two steps give slice42 & ~(slice186 ^ slice26), which is 1 only in lanes where
        // slice42 is 1 and slice186 equals slice26. With slice42=1, slice186=1 and slice26=1 the
        // XOR is 0, so the result is 1.
        state.slice186 = state.slice186 ^ state.slice26;
        state.slice186 = state.slice42 & (~state.slice186);
        state.slice186 = state.slice127 ^ state.slice186;
        // ORing in slice124 forces slice186 to 1 in every lane where slice124 is 1, before the
        // final XOR with slice168. In those lanes slice186 therefore becomes the complement of
        // slice168.
        state.slice186 = state.slice124 | state.slice186;
        state.slice186 = state.slice168 ^ state.slice186;
        // A prefix-XOR chain: after these four steps slice5 equals the XOR of the incoming
        // slice122, slice128, slice101, slice82 and slice5, and each intermediate holds a partial
        // sum. In a lane where those five bits are 1, 0, 1, 1, 0, the new slice5 is 1. slice82,
        // slice101, slice128 and slice122 are reused as scratch right afterwards.
        state.slice128 = state.slice122 ^ state.slice128;
        state.slice101 = state.slice128 ^ state.slice101;
        state.slice82 = state.slice101 ^ state.slice82;
        state.slice5 = state.slice82 ^ state.slice5;
        // Because slice82 starts as slice21 | slice5, slice128 = slice82 & ~slice21 reduces to
        // slice5 & ~slice21. slice101 is taken from the OR before slice82 itself becomes ((slice21
        // | slice5) & ~slice37) ^ slice5.
        state.slice82 = state.slice21 | state.slice5;
        state.slice101 = state.slice37 | state.slice82;
        state.slice128 = state.slice82 & (~state.slice21);
        state.slice82 = state.slice82 & (~state.slice37);
        state.slice82 = state.slice5 ^ state.slice82;
        // slice122 now holds slice5 & slice21, the common mask for the next group. slice168
        // becomes (slice37 | that mask) ^ (slice5 & ~slice21) and is accumulated into slice165.
        state.slice122 = state.slice5 & state.slice21;
        state.slice168 = state.slice37 | state.slice122;
        state.slice168 = state.slice128 ^ state.slice168;
        state.slice165 = state.slice168 ^ state.slice165;
        // (slice37 | slice122) ^ slice122 equals slice37 & ~slice122. A lane with slice37=1 and
        // slice122=1 gives 1^1 = 0, and one with slice37=1 and slice122=0 gives 1.
        state.slice128 = state.slice37 | state.slice122;
        state.slice128 = state.slice122 ^ state.slice128;
        state.slice127 = state.slice122 & (~state.slice37);
        state.slice71 = state.slice37 | state.slice122;
        state.slice71 = state.slice29 & state.slice71;
        // The pair (slice122 & ~slice37) ^ slice122 equals slice122 & slice37, so slice180 ends as
        // slice29 & ~(slice122 & slice37). In a lane where all three bits are 1 the result is 0.
        state.slice180 = state.slice122 & (~state.slice37);
        state.slice180 = state.slice122 ^ state.slice180;
        state.slice180 = state.slice29 & (~state.slice180);
        // slice122 is reused for slice154 & ~slice5, using the slice5 produced by the prefix chain
        // above. Through slice33 and slice121 it seeds slice49, slice44 and slice100.
        state.slice122 = state.slice154 & (~state.slice5);
        state.slice49 = state.slice122 ^ state.slice49;
        state.slice49 = state.slice121 | state.slice49;
        // (slice33 & ~slice122) ^ slice122 equals slice33 | slice122, because the two terms never
        // share a set bit. The ~slice121 mask then clears lanes where slice121 is 1.
        state.slice44 = state.slice33 & (~state.slice122);
        state.slice44 = state.slice122 ^ state.slice44;
        state.slice44 = state.slice44 & (~state.slice121);
        state.slice100 = state.slice33 & (~state.slice122);
        state.slice100 = state.slice5 ^ state.slice100;
        state.slice49 = state.slice100 ^ state.slice49;
        // slice100 has just been consumed by slice49 and is recomputed as slice33 & ~slice122
        // alone. That value is not written again until it is XORed with slice91 much later.
        state.slice100 = state.slice33 & (~state.slice122);
        // slice138 = slice5 | slice122 is used three ways before being narrowed: masked by
        // ~slice121 into slice66, XORed into slice28, and XORed with slice33 into slice181. Only
        // then is it overwritten with (slice33 & slice138) ^ slice122.
        state.slice138 = state.slice5 | state.slice122;
        state.slice66 = state.slice138 & (~state.slice121);
        state.slice28 = state.slice138 ^ state.slice28;
        state.slice181 = state.slice138 ^ state.slice33;
        state.slice138 = state.slice33 & state.slice138;
        state.slice138 = state.slice122 ^ state.slice138;
        state.slice184 = state.slice138 & (~state.slice121);
        // slice144 = slice33 & ~slice5 is kept for later uses. At this point slice177 becomes
        // slice51 | (slice181 ^ (slice121 | slice144)), so slice177 is forced to 1 in lanes where
        // slice51 is 1.
        state.slice144 = state.slice33 & (~state.slice5);
        state.slice177 = state.slice121 | state.slice144;
        state.slice177 = state.slice181 ^ state.slice177;
        state.slice177 = state.slice51 | state.slice177;
        // slice181 now holds slice5 ^ slice21 and is the base for the following block. slice52,
        // slice166, slice101, slice82 and slice128 are built from it with masks by slice37 or
        // slice29, and most are then gated by slice84.
        state.slice181 = state.slice5 ^ state.slice21;
        state.slice52 = state.slice181 & (~state.slice37);
        state.slice52 = state.slice5 ^ state.slice52;
        state.slice166 = state.slice29 & (~state.slice181);
        state.slice166 = state.slice82 ^ state.slice166;
        // slice84 & ~x leaves 1 only where slice84 is 1 and x is 0, so lanes with slice84 = 0
        // contribute nothing to slice166 here. The same gating by slice84 is applied to slice82,
        // slice52 and slice128 below.
        state.slice166 = state.slice84 & (~state.slice166);
        state.slice101 = state.slice181 ^ state.slice101;
        state.slice101 = state.slice29 & (~state.slice101);
        state.slice101 = state.slice52 ^ state.slice101;
        state.slice52 = state.slice181 & (~state.slice37);
        state.slice52 = state.slice21 ^ state.slice52;
        state.slice82 = state.slice29 & (~state.slice52);
        state.slice82 = state.slice5 ^ state.slice82;
        state.slice82 = state.slice84 & state.slice82;
        // slice165, accumulated earlier from slice168, is folded into slice82 here. slice82 then
        // feeds both slice180 and slice166 before those are added into slice108 and slice164.
        state.slice82 = state.slice165 ^ state.slice82;
        state.slice52 = state.slice29 & (~state.slice52);
        state.slice52 = state.slice128 ^ state.slice52;
        state.slice52 = state.slice84 & (~state.slice52);
        state.slice128 = state.slice29 & (~state.slice181);
        state.slice128 = state.slice168 ^ state.slice128;
        state.slice128 = state.slice84 & state.slice128;
        state.slice128 = state.slice101 ^ state.slice128;
        // slice101 = slice121 | slice128 must be formed before slice128 is narrowed to slice128 &
        // slice121; otherwise both would see the narrowed value.
        state.slice101 = state.slice121 | state.slice128;
        state.slice128 = state.slice128 & state.slice121;
        // slice127, still slice122 & ~slice37 from earlier, is XORed with slice181, and slice180
        // and slice166 chain on it. The resulting slice166 is split by slice121 into an OR branch
        // for slice108 and an AND branch for slice164.
        state.slice127 = state.slice181 ^ state.slice127;
        state.slice180 = state.slice127 ^ state.slice180;
        state.slice166 = state.slice180 ^ state.slice166;
        state.slice180 = state.slice121 | state.slice166;
        state.slice180 = state.slice82 ^ state.slice180;
        // slice108 receives its only update in this method. slice180 is then reused for slice93 ^
        // slice108, which is not written again until it is folded, through slice162, into
        // slice158.
        state.slice108 = state.slice180 ^ state.slice108;
        state.slice180 = state.slice93 ^ state.slice108;
        state.slice166 = state.slice121 & state.slice166;
        state.slice166 = state.slice82 ^ state.slice166;
        // slice164 is updated once and then drives slice119, slice41, slice6, slice84, slice58,
        // slice31 and slice83. slice119 uses the incoming slice131 before slice131 is overwritten
        // with slice38 & slice164.
        state.slice164 = state.slice166 ^ state.slice164;
        state.slice119 = state.slice164 & state.slice119;
        state.slice119 = state.slice131 ^ state.slice119;
        state.slice41 = state.slice119 ^ state.slice41;
        state.slice119 = state.slice164 ^ state.slice38;
        state.slice131 = state.slice38 & state.slice164;
        // slice6 is first read as an input (slice164 & ~slice6), XORed with slice173 and
        // accumulated into slice84. slice6 and slice173 are then both set to the same value,
        // slice38 & ~slice164.
        state.slice6 = state.slice164 & (~state.slice6);
        state.slice6 = state.slice173 ^ state.slice6;
        state.slice84 = state.slice6 ^ state.slice84;
        state.slice6 = state.slice38 & (~state.slice164);
        state.slice173 = state.slice38 & (~state.slice164);
        // slice58 takes (slice164 & ~slice58) ^ slice172 and is added to slice31. slice83 follows
        // the same shape, (slice83 & ~slice164) ^ slice172 ^ slice154, using slice154 and slice172
        // before either is overwritten further down.
        state.slice58 = state.slice164 & (~state.slice58);
        state.slice58 = state.slice172 ^ state.slice58;
        state.slice31 = state.slice58 ^ state.slice31;
        state.slice58 = state.slice38 & state.slice164;
        state.slice83 = state.slice83 & (~state.slice164);
        state.slice83 = state.slice172 ^ state.slice83;
        state.slice83 = state.slice83 ^ state.slice154;
        // A chain of accumulations ends in slice34 = old slice34 ^ slice101, where slice101
        // carries slice52 and slice71. From here on slice34 is the updated value, and it is the
        // mask for slice148, slice174, slice64 and slice139 below.
        state.slice71 = state.slice127 ^ state.slice71;
        state.slice52 = state.slice71 ^ state.slice52;
        state.slice101 = state.slice52 ^ state.slice101;
        state.slice34 = state.slice101 ^ state.slice34;
        // Each of these groups has the form x = slice34 & x (or slice34 & ~x), then x ^ y. In
        // lanes where slice34 is 0 the first step gives 0 and the result is just y. The sums are
        // accumulated into slice161, slice7 and slice47.
        state.slice148 = state.slice34 & state.slice148;
        state.slice148 = state.slice68 ^ state.slice148;
        state.slice161 = state.slice148 ^ state.slice161;
        state.slice174 = state.slice34 & state.slice174;
        state.slice174 = state.slice186 ^ state.slice174;
        state.slice7 = state.slice174 ^ state.slice7;
        state.slice64 = state.slice34 & (~state.slice64);
        state.slice64 = state.slice74 ^ state.slice64;
        state.slice47 = state.slice64 ^ state.slice47;
        // Four slices start from the same slice47 & slice31. Each is later combined with a
        // different term: slice64 with slice155, slice74 with slice167, slice174 with slice100,
        // and slice186 with slice39.
        state.slice64 = state.slice47 & state.slice31;
        state.slice74 = state.slice47 & state.slice31;
        state.slice174 = state.slice47 & state.slice31;
        state.slice186 = state.slice47 & state.slice31;
        // slice139, narrowed by slice42 earlier, is masked by ~slice34 and XORed with slice1
        // before being added into slice21. slice1 still holds the result of its own early chain
        // here.
        state.slice139 = state.slice34 & (~state.slice139);
        state.slice139 = state.slice1 ^ state.slice139;
        state.slice21 = state.slice139 ^ state.slice21;
        // slice139 = slice84 | slice21 uses the updated slice21 and slice84. It keeps this value
        // until it is XORed with slice114 in the section driven by the second update of slice5.
        state.slice139 = state.slice84 | state.slice21;
        // slice149 is updated once from slice52 ^ slice128 and is the common selector for the next
        // long block. Most slices there are built as slice149 AND (or AND NOT) an input, XORed
        // with another input, and then gated by slice2.
        state.slice128 = state.slice52 ^ state.slice128;
        state.slice149 = state.slice128 ^ state.slice149;
        // For slice60: where slice149 is 0 both ANDs give 0, so slice114 becomes slice171 and
        // slice60 becomes (slice97 & ~slice2) ^ slice171. With slice97=1, slice2=0 and slice171=1
        // that lane gives 0.
        state.slice114 = state.slice114 & state.slice149;
        state.slice114 = state.slice171 ^ state.slice114;
        state.slice60 = state.slice60 & state.slice149;
        state.slice60 = state.slice97 ^ state.slice60;
        state.slice60 = state.slice60 & (~state.slice2);
        state.slice60 = state.slice114 ^ state.slice60;
        // slice114 is overwritten only after slice60 has consumed it. slice81, slice142, slice94
        // and slice171 are read here as inputs before they are reassigned in this block or the
        // next, so the order of these groups matters.
        state.slice114 = state.slice149 & (~state.slice81);
        state.slice114 = state.slice175 ^ state.slice114;
        state.slice114 = state.slice114 | state.slice2;
        state.slice175 = state.slice149 & (~state.slice142);
        state.slice175 = state.slice19 ^ state.slice175;
        state.slice175 = state.slice175 | state.slice2;
        state.slice94 = state.slice149 & (~state.slice94);
        state.slice94 = state.slice142 ^ state.slice94;
        state.slice94 = state.slice2 & state.slice94;
        state.slice56 = state.slice56 & state.slice149;
        state.slice56 = state.slice40 ^ state.slice56;
        // slice171 = (slice149 | slice171) ^ slice81 is added to both slice114 and slice94, so
        // these two slices share one term.
        state.slice171 = state.slice149 | state.slice171;
        state.slice171 = state.slice81 ^ state.slice171;
        state.slice114 = state.slice171 ^ state.slice114;
        state.slice94 = state.slice171 ^ state.slice94;
        // slice102 absorbs slice149 and is added to slice175. slice167 then follows the same AND,
        // XOR, gate-by-slice2 shape, using the slice56 value built just above before slice56 is
        // rebuilt from slice19.
        state.slice102 = state.slice102 ^ state.slice149;
        state.slice175 = state.slice102 ^ state.slice175;
        state.slice167 = state.slice149 & state.slice167;
        state.slice167 = state.slice97 ^ state.slice167;
        state.slice167 = state.slice167 | state.slice2;
        state.slice167 = state.slice56 ^ state.slice167;
        // slice56 = slice2 | (slice19 & ~slice149) is forced to 1 in lanes where slice2 is 1. In
        // those lanes the XOR with the following slice97 term makes the final slice56 the
        // complement of that term.
        state.slice56 = state.slice19 & (~state.slice149);
        state.slice56 = state.slice2 | state.slice56;
        state.slice97 = state.slice149 & (~state.slice97);
        state.slice97 = state.slice95 ^ state.slice97;
        state.slice56 = state.slice97 ^ state.slice56;
        state.slice97 = state.slice149 & (~state.slice24);
        state.slice97 = state.slice72 ^ state.slice97;
        state.slice97 = state.slice97 & (~state.slice2);
        // slice19 is updated with slice149 here and consumed only by slice97. A few steps later it
        // is overwritten with slice33 & ~slice158.
        state.slice19 = state.slice19 ^ state.slice149;
        state.slice97 = state.slice19 ^ state.slice97;
        // slice136 and slice183 use slice149 with the incoming slice158 and slice185. Both of
        // those are reassigned right after, so they must be read first.
        state.slice136 = state.slice149 & (~state.slice136);
        state.slice136 = state.slice158 ^ state.slice136;
        state.slice136 = state.slice2 | state.slice136;
        state.slice183 = state.slice149 & state.slice183;
        state.slice183 = state.slice185 ^ state.slice183;
        state.slice136 = state.slice183 ^ state.slice136;
        // A new block built from slice33, slice5, slice154 and slice121. slice183, slice185,
        // slice158, slice19, slice72, slice122 and slice95 all receive fresh masks that do not
        // depend on their previous contents.
        state.slice183 = state.slice33 & (~state.slice5);
        state.slice185 = state.slice33 & (~state.slice5);
        state.slice185 = state.slice122 ^ state.slice185;
        state.slice185 = state.slice185 & (~state.slice121);
        state.slice158 = state.slice154 | state.slice5;
        state.slice19 = state.slice33 & (~state.slice158);
        state.slice72 = state.slice33 & (~state.slice158);
        state.slice72 = state.slice122 ^ state.slice72;
        // (slice33 & ~slice158) ^ slice158 equals slice33 | slice158, because the two terms are
        // disjoint. With slice158 = slice154 | slice5 this is slice33 | slice154 | slice5.
        state.slice122 = state.slice33 & (~state.slice158);
        state.slice122 = state.slice158 ^ state.slice122;
        // slice158 is narrowed to slice154 & slice5 only after its OR form has been used above,
        // and slice95 = slice5 & ~slice154. slice185 is ORed with slice51 before its XOR with
        // slice49, and slice49 itself ends this group ORed with slice51.
        state.slice158 = state.slice154 & state.slice5;
        state.slice95 = state.slice5 & (~state.slice154);
        state.slice185 = state.slice95 ^ state.slice185;
        state.slice185 = state.slice51 | state.slice185;
        state.slice185 = state.slice49 ^ state.slice185;
        state.slice49 = state.slice33 & (~state.slice95);
        state.slice49 = state.slice95 ^ state.slice49;
        state.slice49 = state.slice121 & (~state.slice49);
        state.slice49 = state.slice144 ^ state.slice49;
        state.slice49 = state.slice51 | state.slice49;
        // slice144 = slice5 & ~slice95 equals slice5 & slice154, since slice95 is slice5 &
        // ~slice154. A lane with slice5=1 and slice154=1 gives 1; one with slice154=0 gives 0.
        state.slice144 = state.slice5 & (~state.slice95);
        state.slice102 = state.slice121 | state.slice144;
        state.slice91 = state.slice144 ^ state.slice91;
        state.slice177 = state.slice91 ^ state.slice177;
        // slice91 = (slice33 & slice95) ^ slice95 equals slice95 & ~slice33. It is combined with
        // slice121 by AND and OR into slice171 and slice144, and XORed into slice66 and slice102.
        state.slice91 = state.slice33 & state.slice95;
        state.slice91 = state.slice95 ^ state.slice91;
        state.slice171 = state.slice91 & state.slice121;
        state.slice171 = state.slice144 ^ state.slice171;
        state.slice171 = state.slice51 | state.slice171;
        state.slice66 = state.slice91 ^ state.slice66;
        state.slice66 = state.slice51 | state.slice66;
        state.slice144 = state.slice121 | state.slice91;
        state.slice144 = state.slice138 ^ state.slice144;
        state.slice171 = state.slice144 ^ state.slice171;
        state.slice102 = state.slice91 ^ state.slice102;
        state.slice102 = state.slice102 & (~state.slice51);
        // slice91 is reassigned to slice154 ^ slice5 and keeps that value until the final step of
        // the method. In between, slice100, slice19, slice183, slice44 and slice166 read it.
        state.slice91 = state.slice154 ^ state.slice5;
        state.slice100 = state.slice91 ^ state.slice100;
        state.slice100 = state.slice100 & (~state.slice121);
        state.slice100 = state.slice122 ^ state.slice100;
        state.slice102 = state.slice100 ^ state.slice102;
        // slice123 & ~x leaves 1 only in lanes where slice123 is 1 and x is 0. The result is XORed
        // with slice171 and accumulated into slice135, which drives the next block together with
        // slice10, slice26 and slice34.
        state.slice102 = state.slice123 & (~state.slice102);
        state.slice102 = state.slice171 ^ state.slice102;
        state.slice135 = state.slice102 ^ state.slice135;
        // slice102 becomes slice105 | (slice26 & slice135 & ~slice34). slice105 and slice10 are
        // read as inputs throughout this block and are reassigned only much later, each by its own
        // accumulated update.
        state.slice102 = state.slice26 & state.slice135;
        state.slice102 = state.slice102 & (~state.slice34);
        state.slice102 = state.slice105 | state.slice102;
        // slice171 = slice10 ^ slice135 and slice144 = slice10 & ~slice135 are the two base terms
        // of this block. slice100 = slice26 & slice171 and slice122 = slice171 ^ slice26 use the
        // first before it is overwritten.
        state.slice171 = state.slice10 ^ state.slice135;
        state.slice100 = state.slice26 & state.slice171;
        state.slice122 = state.slice171 ^ state.slice26;
        state.slice144 = state.slice10 & (~state.slice135);
        state.slice138 = state.slice26 & state.slice144;
        state.slice138 = state.slice10 ^ state.slice138;
        state.slice81 = state.slice138 | state.slice34;
        state.slice81 = state.slice10 ^ state.slice81;
        state.slice81 = state.slice105 | state.slice81;
        // slice142 starts as slice26 & slice144 and is read as ~slice142 under slice34 for
        // slice128 and slice52. It is then narrowed to slice34 & slice142, XORed with slice26,
        // masked by ~slice105 and finished with slice52.
        state.slice142 = state.slice26 & state.slice144;
        state.slice128 = state.slice34 & (~state.slice142);
        state.slice128 = state.slice10 ^ state.slice128;
        state.slice52 = state.slice34 & (~state.slice142);
        state.slice52 = state.slice171 ^ state.slice52;
        state.slice142 = state.slice34 & state.slice142;
        state.slice142 = state.slice26 ^ state.slice142;
        state.slice142 = state.slice142 & (~state.slice105);
        state.slice142 = state.slice52 ^ state.slice142;
        state.slice52 = state.slice26 & (~state.slice144);
        state.slice52 = state.slice135 ^ state.slice52;
        // (slice26 & ~slice135) ^ slice135 equals slice26 | slice135. slice148 and slice1 both
        // take this OR masked by ~slice34; slice148 also adds slice26 and is ORed with slice105.
        state.slice1 = state.slice26 & (~state.slice135);
        state.slice1 = state.slice135 ^ state.slice1;
        state.slice148 = state.slice1 & (~state.slice34);
        state.slice148 = state.slice26 ^ state.slice148;
        state.slice148 = state.slice105 | state.slice148;
        state.slice1 = state.slice1 & (~state.slice34);
        // slice37 receives its only update here, (slice135 & ~slice175) ^ slice94. The following
        // lines derive the two-input combinations of slice7 and slice37 (XOR, AND, OR and
        // one-sided ANDs) that later steps select from.
        state.slice175 = state.slice135 & (~state.slice175);
        state.slice175 = state.slice94 ^ state.slice175;
        state.slice37 = state.slice175 ^ state.slice37;
        state.slice175 = state.slice7 ^ state.slice37;
        state.slice94 = state.slice7 & state.slice37;
        // slice68 = slice37 & ~(slice7 & slice37) reduces to slice37 & ~slice7. slice127 = (slice7
        // | slice37) & ~slice37 reduces to slice7 & ~slice37. So at this point slice68 matches
        // slice101 and slice127 matches slice172.
        state.slice68 = state.slice37 & (~state.slice94);
        state.slice101 = state.slice37 & (~state.slice7);
        state.slice71 = state.slice7 | state.slice37;
        state.slice127 = state.slice71 & (~state.slice37);
        state.slice172 = state.slice7 & (~state.slice37);
        // slice89 receives its only update, from (slice135 & ~slice167) ^ slice114. slice167 and
        // slice114 are rebuilt immediately afterwards, so they must be read first.
        state.slice167 = state.slice135 & (~state.slice167);
        state.slice167 = state.slice114 ^ state.slice167;
        state.slice89 = state.slice167 ^ state.slice89;
        // slice167 becomes slice34 & ((slice26 & slice135 & slice10) ^ slice144). slice144 here is
        // still slice10 & ~slice135 from the start of the block.
        state.slice167 = state.slice135 & state.slice10;
        state.slice167 = state.slice26 & state.slice167;
        state.slice167 = state.slice144 ^ state.slice167;
        state.slice167 = state.slice34 & state.slice167;
        // slice114 = slice10 | slice135. slice144 is reassigned to slice114 ^ slice26 only after
        // slice166 has used the old slice144. slice81 then accumulates slice167, which has just
        // absorbed the new slice144.
        state.slice114 = state.slice10 | state.slice135;
        state.slice166 = state.slice26 & (~state.slice114);
        state.slice166 = state.slice144 ^ state.slice166;
        state.slice166 = state.slice166 & (~state.slice34);
        state.slice144 = state.slice114 ^ state.slice26;
        state.slice167 = state.slice144 ^ state.slice167;
        state.slice81 = state.slice167 ^ state.slice81;
        state.slice100 = state.slice114 ^ state.slice100;
        state.slice100 = state.slice100 | state.slice34;
        state.slice100 = state.slice138 ^ state.slice100;
        // slice67 receives its only update here. slice60 is rebuilt as slice34 & ~(slice26 &
        // ~slice135). slice136 is recomputed through an OR with slice34, AND NOT slice105, an XOR
        // with slice100 and gating by slice2 before it is added into slice134.
        state.slice60 = state.slice135 & (~state.slice60);
        state.slice60 = state.slice136 ^ state.slice60;
        state.slice67 = state.slice60 ^ state.slice67;
        state.slice60 = state.slice26 & (~state.slice135);
        state.slice60 = state.slice34 & (~state.slice60);
        state.slice136 = state.slice26 & state.slice135;
        state.slice136 = state.slice171 ^ state.slice136;
        state.slice136 = state.slice136 | state.slice34;
        state.slice136 = state.slice10 ^ state.slice136;
        state.slice136 = state.slice136 & (~state.slice105);
        state.slice136 = state.slice100 ^ state.slice136;
        // slice2 & ~x leaves 1 only where slice2 is 1 and x is 0. XORing slice81 therefore gives
        // plain slice81 in lanes where slice2 is 0, and slice134 accumulates the result.
        state.slice136 = state.slice2 & (~state.slice136);
        state.slice136 = state.slice81 ^ state.slice136;
        state.slice134 = state.slice136 ^ state.slice134;
        // slice15 receives its only update. slice97 is then reassigned to slice135 & ~slice10, and
        // slice56 to slice135 & ~slice97, which reduces to slice135 & slice10.
        state.slice97 = state.slice135 & (~state.slice97);
        state.slice97 = state.slice56 ^ state.slice97;
        state.slice15 = state.slice97 ^ state.slice15;
        state.slice97 = state.slice135 & (~state.slice10);
        state.slice56 = state.slice135 & (~state.slice97);
        state.slice56 = state.slice34 & (~state.slice56);
        state.slice56 = state.slice105 | state.slice56;
        state.slice56 = state.slice128 ^ state.slice56;
        state.slice56 = state.slice2 & (~state.slice56);
        // slice1 is rebuilt from slice97, slice105, slice166, slice2 and slice142 and accumulated
        // into slice39, which takes its only update here. slice1 is then reused for slice39 &
        // slice31.
        state.slice1 = state.slice97 ^ state.slice1;
        state.slice1 = state.slice105 | state.slice1;
        state.slice1 = state.slice166 ^ state.slice1;
        state.slice1 = state.slice2 & state.slice1;
        state.slice1 = state.slice142 ^ state.slice1;
        state.slice39 = state.slice1 ^ state.slice39;
        // This block forms combinations of slice39, slice31, slice47 and slice7 and gates many of
        // them by slice89. The results are held in slices such as slice142, slice128, slice144,
        // slice82, slice74, slice99, slice111, slice165, slice168, slice174, slice178 and slice182
        // until slice63 selects among them further down.
        state.slice1 = state.slice39 & state.slice31;
        state.slice142 = state.slice47 & state.slice1;
        state.slice142 = state.slice39 ^ state.slice142;
        // slice89 & ~x keeps only lanes where slice89 is 1 and x is 0. Here slice142 is slice89 &
        // ~(slice39 ^ (slice47 & slice39 & slice31)).
        state.slice142 = state.slice89 & (~state.slice142);
        state.slice166 = state.slice47 & state.slice1;
        state.slice128 = state.slice47 & (~state.slice39);
        state.slice128 = state.slice31 ^ state.slice128;
        state.slice128 = state.slice128 | state.slice89;
        state.slice136 = state.slice39 & state.slice7;
        state.slice81 = state.slice7 & (~state.slice136);
        state.slice186 = state.slice39 ^ state.slice186;
        state.slice100 = state.slice47 & (~state.slice39);
        state.slice171 = state.slice39 & (~state.slice7);
        // slice167 = slice31 ^ slice39 is the shared base for slice144, slice82, slice181,
        // slice168, slice74 and slice165. slice181 and slice168 both start as slice47 & slice167
        // and diverge afterwards.
        state.slice167 = state.slice31 ^ state.slice39;
        state.slice144 = state.slice47 & (~state.slice167);
        state.slice144 = state.slice31 ^ state.slice144;
        state.slice144 = state.slice89 & state.slice144;
        state.slice144 = state.slice39 ^ state.slice144;
        state.slice82 = state.slice47 & (~state.slice167);
        state.slice82 = state.slice1 ^ state.slice82;
        state.slice82 = state.slice82 & (~state.slice89);
        state.slice181 = state.slice47 & state.slice167;
        state.slice168 = state.slice47 & state.slice167;
        state.slice74 = state.slice167 ^ state.slice74;
        state.slice74 = state.slice74 & (~state.slice89);
        state.slice165 = state.slice47 & (~state.slice167);
        state.slice176 = state.slice39 & state.slice15;
        // slice182 = slice31 | slice39 is read by slice100 before being narrowed to slice47 &
        // ~slice182. slice100 therefore sees the OR, and later uses see the narrowed value.
        state.slice182 = state.slice31 | state.slice39;
        state.slice100 = state.slice182 ^ state.slice100;
        state.slice111 = state.slice100 | state.slice89;
        state.slice111 = state.slice168 ^ state.slice111;
        state.slice142 = state.slice100 ^ state.slice142;
        state.slice182 = state.slice47 & (~state.slice182);
        state.slice182 = state.slice1 ^ state.slice182;
        state.slice74 = state.slice182 ^ state.slice74;
        state.slice182 = state.slice89 & state.slice182;
        // slice1 and slice100 are reused for one-sided ANDs of slice7, slice31 and slice39.
        // slice100 = slice31 & ~slice39 feeds slice181, slice178 and slice174 before being widened
        // by ORing in slice39.
        state.slice1 = state.slice7 & (~state.slice39);
        state.slice100 = state.slice31 & (~state.slice39);
        state.slice181 = state.slice100 ^ state.slice181;
        state.slice128 = state.slice181 ^ state.slice128;
        state.slice181 = state.slice100 | state.slice89;
        state.slice178 = state.slice47 & (~state.slice100);
        state.slice174 = state.slice100 ^ state.slice174;
        state.slice99 = state.slice174 & (~state.slice89);
        state.slice99 = state.slice186 ^ state.slice99;
        state.slice174 = state.slice174 & (~state.slice89);
        state.slice174 = state.slice31 ^ state.slice174;
        // slice100 | slice39 is (slice31 & ~slice39) | slice39, which equals slice31 | slice39. A
        // lane with slice31=0 and slice39=1 gives 1.
        state.slice100 = state.slice100 | state.slice39;
        state.slice163 = state.slice47 & state.slice100;
        state.slice163 = state.slice163 & (~state.slice89);
        state.slice165 = state.slice100 ^ state.slice165;
        state.slice165 = state.slice89 & state.slice165;
        state.slice165 = state.slice168 ^ state.slice165;
        state.slice168 = state.slice47 & state.slice100;
        state.slice168 = state.slice100 ^ state.slice168;
        state.slice168 = state.slice168 & (~state.slice89);
        state.slice168 = state.slice186 ^ state.slice168;
        // slice186 = slice39 | slice7, and slice100 = slice186 & ~slice7 reduces to slice39 &
        // ~slice7. slice113 = slice15 | that value uses the updated slice15.
        state.slice186 = state.slice39 | state.slice7;
        state.slice100 = state.slice186 & (~state.slice7);
        state.slice113 = state.slice15 | state.slice100;
        // slice155 = slice39 & ~slice31 is combined with four earlier partials before it is
        // reassigned to slice39 ^ slice7 at the end of the block.
        state.slice155 = state.slice39 & (~state.slice31);
        state.slice166 = state.slice155 ^ state.slice166;
        state.slice182 = state.slice166 ^ state.slice182;
        state.slice166 = state.slice166 & (~state.slice89);
        state.slice166 = state.slice39 ^ state.slice166;
        state.slice178 = state.slice155 ^ state.slice178;
        state.slice181 = state.slice178 ^ state.slice181;
        state.slice178 = state.slice47 & state.slice155;
        state.slice178 = state.slice167 ^ state.slice178;
        state.slice163 = state.slice178 ^ state.slice163;
        // slice64, the fourth slice started from slice47 & slice31, is XORed with slice155. It
        // then yields slice178 (masked by ~slice89 and XORed with slice155) and its own form
        // slice47 ^ (slice64 & ~slice89).
        state.slice64 = state.slice155 ^ state.slice64;
        state.slice178 = state.slice64 & (~state.slice89);
        state.slice178 = state.slice155 ^ state.slice178;
        state.slice64 = state.slice64 & (~state.slice89);
        state.slice64 = state.slice47 ^ state.slice64;
        state.slice155 = state.slice39 ^ state.slice7;
        // slice97 still holds slice135 & ~slice10. slice60 and slice167 are built from it against
        // slice26, slice34 and slice105, and slice56 collects their sum plus a final XOR with
        // slice33.
        state.slice167 = state.slice26 & state.slice97;
        state.slice60 = state.slice167 ^ state.slice60;
        state.slice60 = state.slice60 & (~state.slice105);
        state.slice167 = state.slice34 & (~state.slice97);
        state.slice167 = state.slice122 ^ state.slice167;
        state.slice60 = state.slice167 ^ state.slice60;
        state.slice56 = state.slice60 ^ state.slice56;
        state.slice56 = state.slice56 ^ state.slice33;
        // slice97 = (slice26 & ~slice97) ^ slice114 is split by slice34: the & ~slice34 branch
        // goes into slice114 and slice148, and the & slice34 branch into slice102. Both meet in
        // slice148, which is accumulated into slice45, its only update.
        state.slice97 = state.slice26 & (~state.slice97);
        state.slice97 = state.slice114 ^ state.slice97;
        state.slice114 = state.slice34 & (~state.slice97);
        state.slice114 = state.slice52 ^ state.slice114;
        state.slice148 = state.slice114 ^ state.slice148;
        state.slice148 = state.slice2 & (~state.slice148);
        state.slice97 = state.slice34 & state.slice97;
        state.slice97 = state.slice138 ^ state.slice97;
        state.slice102 = state.slice97 ^ state.slice102;
        state.slice148 = state.slice102 ^ state.slice148;
        state.slice45 = state.slice148 ^ state.slice45;
        // slice148 and slice102 both start as slice7 & slice45 and are combined with different
        // terms later. slice127 = slice45 & ~slice127 reads the slice7 & ~slice37 value stored
        // earlier.
        state.slice148 = state.slice7 & state.slice45;
        state.slice102 = state.slice7 & state.slice45;
        state.slice127 = state.slice45 & (~state.slice127);
        // slice91 (slice154 ^ slice5) is absorbed into slice19 and slice183. slice44 is rebuilt
        // from slice33 & ~slice91, gated by ~slice51 and by slice123, XORed with slice49, and
        // accumulated into slice20, which takes its only update here.
        state.slice19 = state.slice91 ^ state.slice19;
        state.slice184 = state.slice19 ^ state.slice184;
        state.slice183 = state.slice91 ^ state.slice183;
        state.slice44 = state.slice183 ^ state.slice44;
        state.slice49 = state.slice44 ^ state.slice49;
        state.slice44 = state.slice33 & (~state.slice91);
        state.slice44 = state.slice154 ^ state.slice44;
        state.slice44 = state.slice44 & (~state.slice51);
        state.slice44 = state.slice72 ^ state.slice44;
        state.slice44 = state.slice123 & (~state.slice44);
        state.slice44 = state.slice49 ^ state.slice44;
        state.slice20 = state.slice44 ^ state.slice20;
        // (slice4 | slice20) & ~slice4 equals slice20 & ~slice4: slice20=1 with slice4=0 gives 1,
        // and slice4=1 gives 0. This block derives combinations of slice20, slice4 and slice36 and
        // gates them by slice140 and slice12.
        state.slice44 = state.slice4 | state.slice20;
        state.slice44 = state.slice44 & (~state.slice4);
        state.slice49 = state.slice36 | state.slice44;
        state.slice49 = state.slice4 ^ state.slice49;
        // slice72, slice154 and slice183 start equal to slice36 | slice44, and each is combined
        // with a different term later. slice36 is read here with its incoming value, which is not
        // overwritten until after the second update of slice5.
        state.slice72 = state.slice36 | state.slice44;
        state.slice154 = state.slice36 | state.slice44;
        state.slice183 = state.slice36 | state.slice44;
        state.slice19 = state.slice4 & (~state.slice20);
        state.slice19 = state.slice19 & (~state.slice36);
        state.slice19 = state.slice44 ^ state.slice19;
        state.slice19 = state.slice140 & (~state.slice19);
        // slice97 = slice4 & ~(slice20 & slice4) reduces to slice4 & ~slice20.
        state.slice44 = state.slice20 & state.slice4;
        state.slice97 = state.slice4 & (~state.slice44);
        state.slice138 = state.slice36 | state.slice97;
        state.slice138 = state.slice44 ^ state.slice138;
        state.slice44 = state.slice20 & (~state.slice4);
        state.slice72 = state.slice44 ^ state.slice72;
        state.slice72 = state.slice140 & (~state.slice72);
        state.slice114 = state.slice44 & (~state.slice36);
        state.slice114 = state.slice140 & (~state.slice114);
        state.slice44 = state.slice44 & (~state.slice36);
        state.slice44 = state.slice97 ^ state.slice44;
        state.slice72 = state.slice44 ^ state.slice72;
        state.slice114 = state.slice44 ^ state.slice114;
        state.slice44 = state.slice140 & state.slice20;
        // slice97 = slice20 ^ slice4 is the shared XOR term. slice154 adds it to its OR form and
        // is then rebuilt as slice140 & slice97, XORed with slice49 and gated by slice12.
        state.slice97 = state.slice20 ^ state.slice4;
        state.slice154 = state.slice97 ^ state.slice154;
        state.slice44 = state.slice154 ^ state.slice44;
        state.slice154 = state.slice140 & state.slice97;
        state.slice154 = state.slice49 ^ state.slice154;
        state.slice154 = state.slice154 & state.slice12;
        state.slice49 = state.slice36 | state.slice97;
        state.slice49 = state.slice20 ^ state.slice49;
        state.slice19 = state.slice49 ^ state.slice19;
        state.slice154 = state.slice19 ^ state.slice154;
        // slice124, still its incoming value, splits slice154 into disjoint parts: slice19 gets
        // lanes where slice124 is 1 and slice154 is 0, and slice154 keeps lanes where it is 1 and
        // slice124 is 0, so the two are never both 1.
        state.slice19 = state.slice124 & (~state.slice154);
        state.slice154 = state.slice154 & (~state.slice124);
        state.slice49 = state.slice36 | state.slice97;
        state.slice49 = state.slice4 ^ state.slice49;
        state.slice52 = state.slice140 & (~state.slice49);
        state.slice52 = state.slice183 ^ state.slice52;
        state.slice52 = state.slice12 & state.slice52;
        state.slice52 = state.slice72 ^ state.slice52;
        state.slice19 = state.slice52 ^ state.slice19;
        // slice63 takes its only update. Each pair below uses it as a selector of the form
        // (slice63 & x) ^ y or (slice63 & ~x) ^ y: where slice63 is 0 the result is y, and where
        // it is 1 it is x ^ y or ~x ^ y. For slice178 with slice63=1, old slice178=1 and
        // slice166=0 the result is 1.
        state.slice63 = state.slice19 ^ state.slice63;
        state.slice178 = state.slice63 & state.slice178;
        state.slice178 = state.slice166 ^ state.slice178;
        state.slice142 = state.slice63 & state.slice142;
        state.slice142 = state.slice181 ^ state.slice142;
        state.slice99 = state.slice63 & (~state.slice99);
        state.slice99 = state.slice168 ^ state.slice99;
        state.slice174 = state.slice63 & (~state.slice174);
        state.slice174 = state.slice163 ^ state.slice174;
        state.slice82 = state.slice63 & (~state.slice82);
        state.slice82 = state.slice74 ^ state.slice82;
        state.slice111 = state.slice63 & state.slice111;
        state.slice111 = state.slice165 ^ state.slice111;
        state.slice182 = state.slice63 & (~state.slice182);
        state.slice182 = state.slice128 ^ state.slice182;
        state.slice64 = state.slice63 & state.slice64;
        state.slice64 = state.slice144 ^ state.slice64;
        // slice53 takes its only update from slice154 ^ slice52. slice49 and slice97 are then
        // rebuilt from slice140, slice12, slice4, slice138 and slice114 to produce slice11's only
        // update.
        state.slice154 = state.slice52 ^ state.slice154;
        state.slice53 = state.slice154 ^ state.slice53;
        state.slice49 = state.slice140 & (~state.slice49);
        state.slice49 = state.slice4 ^ state.slice49;
        state.slice49 = state.slice12 & (~state.slice49);
        state.slice49 = state.slice44 ^ state.slice49;
        state.slice97 = state.slice140 & state.slice97;
        state.slice97 = state.slice138 ^ state.slice97;
        state.slice97 = state.slice12 & state.slice97;
        state.slice97 = state.slice114 ^ state.slice97;
        state.slice114 = state.slice124 & (~state.slice97);
        state.slice114 = state.slice49 ^ state.slice114;
        state.slice11 = state.slice114 ^ state.slice11;
        // (slice11 & ~slice41) ^ slice41 equals slice11 | slice41, and (slice11 & slice41) ^
        // slice41 equals slice41 & ~slice11. These and the later one-sided ANDs of slice11 and
        // slice41 are gated by slice134.
        state.slice114 = state.slice11 & (~state.slice41);
        state.slice114 = state.slice41 ^ state.slice114;
        state.slice138 = state.slice11 & state.slice41;
        state.slice44 = state.slice11 & state.slice41;
        state.slice44 = state.slice41 ^ state.slice44;
        state.slice154 = state.slice44 & (~state.slice134);
        state.slice154 = state.slice138 ^ state.slice154;
        state.slice44 = state.slice44 & (~state.slice134);
        state.slice138 = state.slice11 & (~state.slice41);
        // slice97 reuses its own value: the & ~slice124 branch is XORed with slice49 and slice123.
        // The result is the operand that slice83 splits into OR, AND, XOR and one-sided terms.
        state.slice97 = state.slice97 & (~state.slice124);
        state.slice97 = state.slice49 ^ state.slice97;
        state.slice97 = state.slice97 ^ state.slice123;
        // slice49 = slice97 & ~slice83, and slice52 = slice49 | slice83 equals slice97 | slice83,
        // the same as slice144. slice128 and slice165 both start as slice67 | slice144.
        state.slice49 = state.slice97 & (~state.slice83);
        state.slice52 = state.slice49 | state.slice83;
        state.slice144 = state.slice97 | state.slice83;
        state.slice128 = state.slice67 | state.slice144;
        state.slice165 = state.slice67 | state.slice144;
        state.slice74 = state.slice97 ^ state.slice83;
        state.slice163 = state.slice83 & state.slice97;
        // slice168 = slice83 & ~slice97, and slice165 adds it. slice181 = slice83 & ~slice168
        // reduces to slice83 & slice97.
        state.slice168 = state.slice83 & (~state.slice97);
        state.slice165 = state.slice168 ^ state.slice165;
        state.slice181 = state.slice83 & (~state.slice168);
        // slice125 is built from slice166 (slice33 & slice91 ^ slice158), gated by ~slice51, XORed
        // with slice184, gated by slice123 and finished with slice185. Its sum is accumulated into
        // slice132, which takes its only update here.
        state.slice166 = state.slice33 & state.slice91;
        state.slice166 = state.slice158 ^ state.slice166;
        state.slice125 = state.slice166 ^ state.slice125;
        state.slice125 = state.slice125 & (~state.slice51);
        state.slice125 = state.slice184 ^ state.slice125;
        state.slice125 = state.slice123 & state.slice125;
        state.slice125 = state.slice185 ^ state.slice125;
        state.slice132 = state.slice125 ^ state.slice132;
        // slice125 is reused for slice0 ^ slice132 while slice0 still holds its incoming value.
        // slice0 is overwritten only in a later step that reads it once more first.
        state.slice125 = state.slice0 ^ state.slice132;
        state.slice185 = state.slice36 | state.slice132;
        // slice132 is the selector for this block. Most of slice184, slice166, slice156 and
        // slice141 take slice132 AND (or AND NOT) one input, XOR another, then an OR with slice30,
        // which forces lanes where slice30 is 1 to 1 before the next XOR.
        state.slice184 = state.slice132 & (~state.slice48);
        state.slice184 = state.slice141 ^ state.slice184;
        state.slice184 = state.slice30 | state.slice184;
        state.slice166 = state.slice104 & (~state.slice132);
        state.slice166 = state.slice187 ^ state.slice166;
        state.slice166 = state.slice30 | state.slice166;
        state.slice156 = state.slice132 & (~state.slice156);
        state.slice156 = state.slice3 ^ state.slice156;
        state.slice184 = state.slice156 ^ state.slice184;
        state.slice156 = state.slice132 & state.slice14;
        state.slice156 = state.slice18 ^ state.slice156;
        state.slice156 = state.slice30 | state.slice156;
        state.slice156 = state.slice125 ^ state.slice156;
        state.slice141 = state.slice132 & (~state.slice141);
        state.slice141 = state.slice48 ^ state.slice141;
        state.slice141 = state.slice30 | state.slice141;
        // (slice132 & slice104) ^ slice104 equals slice104 & ~slice132, and (slice48 & ~slice30) ^
        // slice48 equals slice48 & slice30. The latter is then ORed with slice38.
        state.slice48 = state.slice132 & state.slice104;
        state.slice48 = state.slice104 ^ state.slice48;
        state.slice125 = state.slice48 & (~state.slice30);
        state.slice125 = state.slice48 ^ state.slice125;
        state.slice125 = state.slice125 | state.slice38;
        // slice48 = slice132 & ~slice93 is used in slice18, slice3 and slice158. slice3 becomes
        // (slice48 ^ slice108) & slice36 & ~slice187.
        state.slice48 = state.slice132 & (~state.slice93);
        state.slice18 = state.slice108 & state.slice48;
        state.slice3 = state.slice48 ^ state.slice108;
        state.slice3 = state.slice3 & state.slice36;
        state.slice3 = state.slice3 & (~state.slice187);
        state.slice158 = state.slice48 & state.slice36;
        // slice17 and slice112 are each updated by XOR, and slice112 takes its only update here.
        // slice125 then becomes slice41 ^ slice112, the base of a block that combines slice11,
        // slice41, slice112 and slice125 and gates the results by slice134.
        state.slice162 = state.slice132 & (~state.slice162);
        state.slice162 = state.slice137 ^ state.slice162;
        state.slice17 = state.slice162 ^ state.slice17;
        state.slice125 = state.slice17 ^ state.slice125;
        state.slice112 = state.slice125 ^ state.slice112;
        state.slice125 = state.slice41 ^ state.slice112;
        state.slice17 = state.slice125 ^ state.slice11;
        state.slice17 = state.slice17 | state.slice134;
        // slice162 and slice137 both start as slice11 & ~slice125. (slice11 & ~slice125) ^
        // slice125 equals slice11 | slice125, which is then ORed with slice134.
        state.slice162 = state.slice11 & (~state.slice125);
        state.slice137 = state.slice11 & (~state.slice125);
        state.slice137 = state.slice125 ^ state.slice137;
        state.slice137 = state.slice137 | state.slice134;
        // slice19 = slice112 & ~slice41. In slice72's chain, slice112 & ~slice19 reduces to
        // slice112 & slice41 before slice72 becomes (slice11 & ~that) ^ slice19, ORed with
        // slice134.
        state.slice19 = state.slice112 & (~state.slice41);
        state.slice138 = state.slice19 ^ state.slice138;
        state.slice138 = state.slice134 & state.slice138;
        state.slice138 = state.slice114 ^ state.slice138;
        state.slice72 = state.slice112 & (~state.slice19);
        state.slice72 = state.slice11 & (~state.slice72);
        state.slice72 = state.slice19 ^ state.slice72;
        state.slice72 = state.slice72 | state.slice134;
        state.slice183 = state.slice11 & state.slice19;
        state.slice183 = state.slice183 & (~state.slice134);
        state.slice60 = state.slice19 & (~state.slice134);
        state.slice60 = state.slice11 ^ state.slice60;
        state.slice167 = state.slice19 ^ state.slice11;
        state.slice122 = state.slice167 | state.slice134;
        state.slice122 = state.slice114 ^ state.slice122;
        // slice114 is rebuilt as (slice11 & ~slice19) ^ slice125. slice125 = slice114 | slice134
        // must read it before slice114 becomes slice114 ^ slice134.
        state.slice114 = state.slice11 & (~state.slice19);
        state.slice114 = state.slice125 ^ state.slice114;
        state.slice125 = state.slice114 | state.slice134;
        state.slice114 = state.slice114 ^ state.slice134;
        // slice8 = slice41 & ~slice112 starts a chain. slice162 = slice112 | slice8 equals
        // slice112 | slice41, and slice85, slice167 and slice160 all start as slice11 & slice162
        // before each takes a different follow-up.
        state.slice8 = state.slice41 & (~state.slice112);
        state.slice162 = state.slice8 ^ state.slice162;
        state.slice44 = state.slice162 ^ state.slice44;
        state.slice162 = state.slice112 | state.slice8;
        state.slice85 = state.slice11 & state.slice162;
        state.slice85 = state.slice8 ^ state.slice85;
        state.slice179 = state.slice134 & state.slice162;
        state.slice179 = state.slice167 ^ state.slice179;
        state.slice167 = state.slice11 & state.slice162;
        state.slice167 = state.slice19 ^ state.slice167;
        state.slice167 = state.slice167 ^ state.slice134;
        state.slice160 = state.slice11 & state.slice162;
        state.slice160 = state.slice112 ^ state.slice160;
        state.slice160 = state.slice160 | state.slice134;
        state.slice8 = state.slice11 & state.slice8;
        state.slice8 = state.slice19 ^ state.slice8;
        state.slice160 = state.slice8 ^ state.slice160;
        // slice8 = slice11 & slice112 is first added to slice72. The same value is formed again
        // and XORed with slice19 = slice41 & slice112 to form a term for slice137.
        state.slice8 = state.slice11 & state.slice112;
        state.slice72 = state.slice8 ^ state.slice72;
        state.slice8 = state.slice11 & state.slice112;
        state.slice19 = state.slice41 & state.slice112;
        state.slice8 = state.slice19 ^ state.slice8;
        state.slice137 = state.slice8 ^ state.slice137;
        state.slice19 = state.slice19 ^ state.slice11;
        state.slice125 = state.slice19 ^ state.slice125;
        // slice19 ends this block as (((slice11 & ~(slice112 | slice41)) ^ slice162) & ~slice134)
        // ^ slice85, where slice85 was derived from slice11 & slice162 above.
        state.slice19 = state.slice112 | state.slice41;
        state.slice19 = state.slice11 & (~state.slice19);
        state.slice19 = state.slice162 ^ state.slice19;
        state.slice19 = state.slice19 & (~state.slice134);
        state.slice19 = state.slice85 ^ state.slice19;
        // slice96 is masked against slice132 and ~slice30 and held until slice130 is added to it.
        // slice98 is then reused for slice93 ^ slice132.
        state.slice96 = state.slice132 & (~state.slice96);
        state.slice96 = state.slice98 ^ state.slice96;
        state.slice96 = state.slice96 & (~state.slice30);
        state.slice98 = state.slice93 ^ state.slice132;
        state.slice158 = state.slice98 ^ state.slice158;
        state.slice158 = state.slice187 | state.slice158;
        state.slice85 = state.slice108 & state.slice132;
        // slice162 = slice93 & slice132. slice85 becomes slice36 | ((slice108 & slice132) ^
        // slice162).
        state.slice162 = state.slice93 & state.slice132;
        state.slice85 = state.slice162 ^ state.slice85;
        state.slice85 = state.slice36 | state.slice85;
        // (slice108 & ~slice162) ^ slice162 equals slice108 | slice162. slice8 takes that OR
        // masked by ~slice187.
        state.slice8 = state.slice108 & (~state.slice162);
        state.slice8 = state.slice162 ^ state.slice8;
        state.slice8 = state.slice8 & (~state.slice187);
        // slice153 and slice133 start as slice108 & ~slice162. slice153 adds slice48 and is masked
        // by ~slice36, slice133 adds slice132, and slice3 collects both, is ORed with slice140,
        // and is XORed with slice8 into slice117, its only update.
        state.slice153 = state.slice108 & (~state.slice162);
        state.slice153 = state.slice48 ^ state.slice153;
        state.slice153 = state.slice153 & (~state.slice36);
        state.slice133 = state.slice108 & (~state.slice162);
        state.slice133 = state.slice132 ^ state.slice133;
        state.slice153 = state.slice133 ^ state.slice153;
        state.slice3 = state.slice153 ^ state.slice3;
        state.slice3 = state.slice140 | state.slice3;
        state.slice153 = state.slice108 & state.slice162;
        state.slice153 = state.slice48 ^ state.slice153;
        state.slice153 = state.slice153 & (~state.slice36);
        // slice133 = slice108 & ~(slice132 & ~slice162). With slice162 = slice93 & slice132, the
        // inner term reduces to slice132 & ~slice93.
        state.slice133 = state.slice132 & (~state.slice162);
        state.slice133 = state.slice108 & (~state.slice133);
        state.slice150 = state.slice108 & state.slice162;
        state.slice150 = state.slice36 | state.slice150;
        state.slice150 = state.slice98 ^ state.slice150;
        state.slice8 = state.slice150 ^ state.slice8;
        state.slice3 = state.slice8 ^ state.slice3;
        state.slice117 = state.slice3 ^ state.slice117;
        // slice117 is the selector for the next block. It is ANDed with values left by earlier
        // blocks, such as slice168, slice97, slice74, slice72 and slice183, and the results are
        // gated by slice67 or slice161.
        state.slice52 = state.slice117 & state.slice52;
        state.slice52 = state.slice168 ^ state.slice52;
        state.slice52 = state.slice67 | state.slice52;
        // (slice117 & ~slice168) ^ slice168 equals slice117 | slice168, and slice8 becomes slice67
        // | that.
        state.slice3 = state.slice117 & (~state.slice168);
        state.slice3 = state.slice168 ^ state.slice3;
        state.slice8 = state.slice67 | state.slice3;
        state.slice150 = state.slice117 & (~state.slice168);
        state.slice98 = state.slice117 & state.slice168;
        state.slice98 = state.slice83 ^ state.slice98;
        state.slice72 = state.slice117 & state.slice72;
        state.slice72 = state.slice125 ^ state.slice72;
        // slice146 and slice126 both start as slice67 | slice125, and each receives a different
        // term later (slice163 and slice98).
        state.slice125 = state.slice117 & state.slice97;
        state.slice125 = state.slice74 ^ state.slice125;
        state.slice146 = state.slice67 | state.slice125;
        state.slice126 = state.slice67 | state.slice125;
        state.slice65 = state.slice117 & state.slice74;
        state.slice128 = state.slice65 ^ state.slice128;
        state.slice65 = state.slice117 & state.slice49;
        state.slice143 = state.slice117 & state.slice97;
        state.slice143 = state.slice143 & (~state.slice67);
        state.slice143 = state.slice98 ^ state.slice143;
        state.slice17 = state.slice117 & (~state.slice17);
        state.slice17 = state.slice60 ^ state.slice17;
        state.slice17 = state.slice161 & state.slice17;
        // slice49 ^ slice117 uses the slice97 & ~slice83 value set in the slice83 block. It is
        // ORed with slice67 and XORed with slice3.
        state.slice49 = state.slice49 ^ state.slice117;
        state.slice49 = state.slice67 | state.slice49;
        state.slice49 = state.slice3 ^ state.slice49;
        // (slice117 & slice168) ^ slice168 equals slice168 & ~slice117, and slice3 is then masked
        // with ~slice67.
        state.slice3 = state.slice117 & state.slice168;
        state.slice3 = state.slice168 ^ state.slice3;
        state.slice3 = state.slice3 & (~state.slice67);
        state.slice60 = state.slice67 & (~state.slice117);
        state.slice168 = state.slice117 & state.slice168;
        state.slice168 = state.slice97 ^ state.slice168;
        state.slice168 = state.slice67 | state.slice168;
        state.slice98 = state.slice117 & (~state.slice97);
        state.slice98 = state.slice83 ^ state.slice98;
        state.slice90 = state.slice98 & state.slice67;
        state.slice90 = state.slice125 ^ state.slice90;
        state.slice126 = state.slice98 ^ state.slice126;
        state.slice163 = state.slice117 & state.slice163;
        state.slice163 = state.slice144 ^ state.slice163;
        state.slice146 = state.slice163 ^ state.slice146;
        // After slice146 has taken its term, slice163 is rebuilt several times from slice117,
        // slice97, slice83 or slice144. Each version is consumed before the next one is formed.
        state.slice163 = state.slice117 & (~state.slice83);
        state.slice163 = state.slice97 ^ state.slice163;
        state.slice168 = state.slice163 ^ state.slice168;
        state.slice160 = state.slice117 & (~state.slice160);
        state.slice160 = state.slice19 ^ state.slice160;
        state.slice163 = state.slice117 & (~state.slice97);
        state.slice163 = state.slice144 ^ state.slice163;
        // slice183 is masked by slice117, XORed with slice114, added to slice17, and accumulated
        // into slice14.
        state.slice183 = state.slice117 & (~state.slice183);
        state.slice183 = state.slice114 ^ state.slice183;
        state.slice17 = state.slice183 ^ state.slice17;
        state.slice14 = state.slice17 ^ state.slice14;
        state.slice17 = state.slice117 & (~state.slice74);
        state.slice17 = state.slice181 ^ state.slice17;
        state.slice17 = state.slice67 | state.slice17;
        state.slice17 = state.slice163 ^ state.slice17;
        state.slice163 = state.slice117 & state.slice97;
        state.slice163 = state.slice97 ^ state.slice163;
        state.slice8 = state.slice163 ^ state.slice8;
        state.slice167 = state.slice167 | state.slice117;
        state.slice167 = state.slice19 ^ state.slice167;
        state.slice137 = state.slice117 & (~state.slice137);
        state.slice137 = state.slice138 ^ state.slice137;
        state.slice137 = state.slice137 & state.slice161;
        state.slice137 = state.slice72 ^ state.slice137;
        // slice105 takes its only update here, from the slice137 chain. The earlier reads of
        // slice105 in the slice135 block therefore see its incoming value.
        state.slice105 = state.slice137 ^ state.slice105;
        state.slice44 = state.slice117 & state.slice44;
        state.slice44 = state.slice154 ^ state.slice44;
        state.slice44 = state.slice161 & (~state.slice44);
        state.slice44 = state.slice160 ^ state.slice44;
        state.slice44 = state.slice44 ^ state.slice76;
        // slice44 has just been finished with an XOR of slice76, and slice160 is set to its
        // complement. Neither is written again, so on return slice160 is always the bitwise NOT of
        // slice44.
        state.slice160 = ~state.slice44;
        state.slice122 = state.slice117 & (~state.slice122);
        state.slice122 = state.slice179 ^ state.slice122;
        state.slice122 = state.slice161 & (~state.slice122);
        state.slice122 = state.slice167 ^ state.slice122;
        // slice122 is finished with an XOR of slice36, still unmodified here, and slice167 is set
        // to its complement. Neither is written again, so on return slice167 is the bitwise NOT of
        // slice122.
        state.slice122 = state.slice122 ^ state.slice36;
        state.slice167 = ~state.slice122;
        // slice74 still holds slice97 ^ slice83. XORed with slice117, it is added to slice52's
        // earlier gated term.
        state.slice74 = state.slice74 ^ state.slice117;
        state.slice52 = state.slice74 ^ state.slice52;
        // Here slice132 is ANDed with slice147, slice108, slice0, slice73 and slice130. slice141
        // collects slice147, is ORed with slice38, and then receives slice166 (with the slice0
        // term) before being added into slice51.
        state.slice147 = state.slice132 & state.slice147;
        state.slice147 = state.slice187 ^ state.slice147;
        state.slice141 = state.slice147 ^ state.slice141;
        state.slice141 = state.slice38 | state.slice141;
        state.slice147 = state.slice108 & state.slice132;
        state.slice147 = state.slice132 ^ state.slice147;
        state.slice147 = state.slice147 & (~state.slice36);
        state.slice147 = state.slice93 ^ state.slice147;
        state.slice147 = state.slice187 | state.slice147;
        state.slice74 = state.slice108 & (~state.slice132);
        state.slice74 = state.slice74 & (~state.slice36);
        state.slice0 = state.slice132 & (~state.slice0);
        state.slice0 = state.slice27 ^ state.slice0;
        state.slice166 = state.slice0 ^ state.slice166;
        state.slice141 = state.slice166 ^ state.slice141;
        // slice51 takes its only update. slice141 and slice166 then both hold slice51 & ~slice56.
        state.slice51 = state.slice141 ^ state.slice51;
        state.slice141 = state.slice51 & (~state.slice56);
        state.slice166 = state.slice51 & (~state.slice56);
        // slice73 is masked against slice132 and ~slice30 and held. slice130 = (slice132 &
        // ~slice130) ^ slice57 joins slice96, which is masked by ~slice38, XORed with slice184,
        // and accumulated into slice55, its only update.
        state.slice73 = state.slice132 & (~state.slice73);
        state.slice73 = state.slice104 ^ state.slice73;
        state.slice73 = state.slice73 & (~state.slice30);
        state.slice130 = state.slice132 & (~state.slice130);
        state.slice130 = state.slice57 ^ state.slice130;
        state.slice96 = state.slice130 ^ state.slice96;
        state.slice96 = state.slice96 & (~state.slice38);
        state.slice96 = state.slice184 ^ state.slice96;
        state.slice55 = state.slice96 ^ state.slice55;
        // slice55 selects among the slice63-gated results. slice174 goes into slice124, and
        // slice174 is then set to the complement of slice124; neither changes afterwards, so on
        // return slice174 is always ~slice124. The same holds for slice82 with slice64, and for
        // slice178 with slice86.
        state.slice174 = state.slice55 & (~state.slice174);
        state.slice174 = state.slice182 ^ state.slice174;
        state.slice124 = state.slice174 ^ state.slice124;
        state.slice174 = ~state.slice124;
        state.slice64 = state.slice55 & state.slice64;
        state.slice64 = state.slice82 ^ state.slice64;
        state.slice64 = state.slice64 ^ state.slice187;
        state.slice82 = ~state.slice64;
        state.slice178 = state.slice55 & (~state.slice178);
        state.slice178 = state.slice111 ^ state.slice178;
        state.slice86 = state.slice178 ^ state.slice86;
        state.slice178 = ~state.slice86;
        // slice10 takes its only update from the slice99 selection. slice99 is then reused for
        // slice132 ^ slice108.
        state.slice99 = state.slice55 & state.slice99;
        state.slice99 = state.slice142 ^ state.slice99;
        state.slice10 = state.slice99 ^ state.slice10;
        state.slice99 = state.slice132 ^ state.slice108;
        state.slice85 = state.slice99 ^ state.slice85;
        // slice99 is set to slice93 | slice132 after feeding slice85. slice142 and several
        // versions of slice162 are built from slice108 & slice99 or slice108 & ~slice99 and end in
        // slice18, slice158 and slice147.
        state.slice99 = state.slice93 | state.slice132;
        state.slice142 = state.slice108 & (~state.slice99);
        state.slice142 = state.slice162 ^ state.slice142;
        // (slice108 & slice99) ^ slice99 equals slice99 & ~slice108. It is ORed with slice36 and
        // XORed with slice142.
        state.slice162 = state.slice108 & state.slice99;
        state.slice162 = state.slice99 ^ state.slice162;
        state.slice162 = state.slice36 | state.slice162;
        state.slice162 = state.slice142 ^ state.slice162;
        state.slice18 = state.slice99 ^ state.slice18;
        state.slice18 = state.slice18 & (~state.slice187);
        state.slice18 = state.slice162 ^ state.slice18;
        state.slice162 = state.slice108 & (~state.slice99);
        state.slice162 = state.slice93 ^ state.slice162;
        state.slice162 = state.slice162 & (~state.slice36);
        // slice180 still holds slice93 ^ slice108 from the slice108 update and is added here,
        // through slice162, into slice158.
        state.slice162 = state.slice180 ^ state.slice162;
        state.slice158 = state.slice162 ^ state.slice158;
        state.slice162 = state.slice108 & (~state.slice99);
        state.slice162 = state.slice48 ^ state.slice162;
        state.slice162 = state.slice162 & state.slice36;
        state.slice162 = state.slice93 ^ state.slice162;
        // slice147 collects the last slice162 term, is ORed with slice140, XORed with slice18, and
        // accumulated into slice5 as its second update. Every later read of slice5 sees this new
        // value.
        state.slice147 = state.slice162 ^ state.slice147;
        state.slice147 = state.slice147 | state.slice140;
        state.slice147 = state.slice18 ^ state.slice147;
        state.slice5 = state.slice147 ^ state.slice5;
        // This block derives combinations of the new slice5 with slice84, slice56, slice51 and
        // slice21. Some outputs start equal (slice180 and slice142, slice179 and slice138,
        // slice184 and slice57, slice130 and slice104) and then take different follow-ups.
        state.slice147 = state.slice5 & (~state.slice84);
        state.slice18 = state.slice5 & (~state.slice56);
        // slice162 = slice51 & ~(slice5 & ~slice18). With slice18 = slice5 & ~slice56, slice5 &
        // ~slice18 reduces to slice5 & slice56.
        state.slice162 = state.slice5 & (~state.slice18);
        state.slice162 = state.slice51 & (~state.slice162);
        state.slice166 = state.slice18 ^ state.slice166;
        state.slice48 = state.slice18 ^ state.slice51;
        state.slice180 = state.slice51 & state.slice18;
        state.slice142 = state.slice51 & state.slice18;
        state.slice111 = state.slice5 & (~state.slice84);
        state.slice111 = state.slice21 ^ state.slice111;
        state.slice182 = state.slice5 & (~state.slice21);
        // slice96 = slice5 ^ slice21 is used for slice184, slice130, slice57, slice104 and
        // slice154. It is then reassigned to slice21 | slice5 and narrowed by ~slice21 to slice5 &
        // ~slice21 for slice137 and slice72.
        state.slice96 = state.slice5 ^ state.slice21;
        state.slice184 = state.slice84 | state.slice96;
        state.slice130 = state.slice96 & (~state.slice84);
        state.slice57 = state.slice84 | state.slice96;
        state.slice104 = state.slice96 & (~state.slice84);
        state.slice0 = state.slice51 & state.slice5;
        state.slice179 = state.slice51 & (~state.slice5);
        state.slice154 = state.slice84 | state.slice5;
        state.slice154 = state.slice96 ^ state.slice154;
        state.slice96 = state.slice21 | state.slice5;
        state.slice137 = state.slice84 | state.slice96;
        state.slice96 = state.slice96 & (~state.slice21);
        state.slice72 = state.slice84 | state.slice96;
        state.slice137 = state.slice96 ^ state.slice137;
        state.slice96 = state.slice51 & state.slice5;
        state.slice138 = state.slice51 & (~state.slice5);
        // slice19 = slice56 | slice5 is used in slice163, slice181, slice183 and slice141 before
        // slice19 is rebuilt from slice51 & ~slice5 and slice18.
        state.slice19 = state.slice56 | state.slice5;
        state.slice163 = state.slice19 ^ state.slice51;
        state.slice181 = state.slice51 & (~state.slice19);
        state.slice181 = state.slice56 ^ state.slice181;
        state.slice183 = state.slice51 & (~state.slice19);
        state.slice141 = state.slice19 ^ state.slice141;
        // slice97 & ~x keeps lanes where slice97 is 1 and x is 0. slice97 here still holds the
        // value it had after the XOR with slice123.
        state.slice141 = state.slice97 & (~state.slice141);
        state.slice19 = state.slice51 & (~state.slice5);
        state.slice19 = state.slice18 ^ state.slice19;
        // slice114 = slice5 & slice21, and slice144 = slice21 & ~slice114 reduces to slice21 &
        // ~slice5. slice139 receives slice114 here.
        state.slice114 = state.slice5 & state.slice21;
        state.slice144 = state.slice21 & (~state.slice114);
        state.slice184 = state.slice144 ^ state.slice184;
        state.slice104 = state.slice144 ^ state.slice104;
        // (slice84 | slice144) ^ slice144 equals slice84 & ~slice144.
        state.slice98 = state.slice84 | state.slice144;
        state.slice98 = state.slice144 ^ state.slice98;
        state.slice139 = state.slice114 ^ state.slice139;
        // slice114 = slice56 & ~slice5 is the base for slice162, slice96, slice142, slice125,
        // slice70, slice138 and slice157. slice125 = slice114 | slice5 reduces to slice56 |
        // slice5.
        state.slice114 = state.slice56 & (~state.slice5);
        state.slice144 = state.slice51 & (~state.slice114);
        state.slice162 = state.slice114 ^ state.slice162;
        state.slice96 = state.slice114 ^ state.slice96;
        state.slice142 = state.slice114 ^ state.slice142;
        state.slice125 = state.slice114 | state.slice5;
        state.slice180 = state.slice125 ^ state.slice180;
        state.slice144 = state.slice125 ^ state.slice144;
        // slice144 is gated by slice97 after being set to slice51 & ~slice114 and XORed with
        // slice125.
        state.slice144 = state.slice97 & state.slice144;
        state.slice125 = state.slice51 & (~state.slice114);
        state.slice125 = state.slice114 ^ state.slice125;
        state.slice70 = state.slice51 & state.slice114;
        state.slice70 = state.slice18 ^ state.slice70;
        state.slice138 = state.slice114 ^ state.slice138;
        state.slice157 = state.slice114 ^ state.slice51;
        state.slice88 = state.slice51 & state.slice5;
        state.slice88 = state.slice56 ^ state.slice88;
        // slice87 = slice56 ^ slice5 feeds slice43, slice92 and slice179 before being reassigned
        // to slice21 & ~slice5 for slice147. slice69 = slice5 ^ slice84 is read by slice111 after
        // slice29 is updated.
        state.slice87 = state.slice56 ^ state.slice5;
        state.slice43 = state.slice51 & state.slice87;
        state.slice43 = state.slice56 ^ state.slice43;
        state.slice92 = state.slice87 ^ state.slice51;
        state.slice179 = state.slice87 ^ state.slice179;
        state.slice87 = state.slice21 & (~state.slice5);
        state.slice147 = state.slice87 ^ state.slice147;
        state.slice69 = state.slice5 ^ state.slice84;
        // slice99 still holds slice93 | slice132, so slice99 & ~slice132 leaves slice93 &
        // ~slice132. ORing this into slice36 is the first write to slice36 in this method, so all
        // earlier reads of slice36 see its incoming value.
        state.slice99 = state.slice99 & (~state.slice132);
        state.slice36 = state.slice36 | state.slice99;
        state.slice36 = state.slice133 ^ state.slice36;
        state.slice36 = state.slice36 & (~state.slice187);
        // slice133 = (slice108 & ~slice132) ^ slice132 equals slice108 | slice132. slice36
        // collects slice153, is masked by ~slice140, and is XORed with slice158 before being added
        // into slice115, its only update.
        state.slice133 = state.slice108 & (~state.slice132);
        state.slice133 = state.slice132 ^ state.slice133;
        state.slice153 = state.slice133 ^ state.slice153;
        state.slice36 = state.slice153 ^ state.slice36;
        state.slice36 = state.slice36 & (~state.slice140);
        state.slice36 = state.slice158 ^ state.slice36;
        state.slice115 = state.slice36 ^ state.slice115;
        // slice36, slice133, slice109 and slice35 all take slice89 & ~slice115; slice153 and
        // slice118 both take slice115 | slice89; and slice158 takes slice89 ^ slice115.
        state.slice36 = state.slice89 & (~state.slice115);
        state.slice158 = state.slice89 ^ state.slice115;
        state.slice153 = state.slice115 | state.slice89;
        state.slice133 = state.slice89 & (~state.slice115);
        state.slice118 = state.slice115 | state.slice89;
        state.slice109 = state.slice89 & (~state.slice115);
        state.slice35 = state.slice89 & (~state.slice115);
        // slice89 ^ (slice89 & ~slice115) equals slice89 & slice115. slice35 is narrowed by
        // slice112 and becomes slice134 & ~(slice89 & slice115 & slice112).
        state.slice35 = state.slice89 ^ state.slice35;
        state.slice35 = state.slice35 & state.slice112;
        state.slice35 = state.slice134 & (~state.slice35);
        // slice78 is masked against slice132, XORed with slice27, joined with slice73 and
        // slice156, and added into slice29. This is slice29's only update, after it was read as an
        // input in the early blocks.
        state.slice78 = state.slice132 & (~state.slice78);
        state.slice78 = state.slice27 ^ state.slice78;
        state.slice73 = state.slice78 ^ state.slice73;
        state.slice73 = state.slice73 | state.slice38;
        state.slice73 = state.slice156 ^ state.slice73;
        state.slice29 = state.slice73 ^ state.slice29;
        // slice29 is the selector for this final block, combined with slice71, slice37, slice172,
        // slice7 and slice45. slice53 gates a term in each of slice148, slice110, slice78,
        // slice102, slice130, slice27, slice151 and slice172.
        state.slice73 = state.slice71 & (~state.slice29);
        state.slice73 = state.slice37 ^ state.slice73;
        state.slice73 = state.slice45 | state.slice73;
        // (slice172 & ~slice29) ^ slice172 equals slice172 & slice29, and slice78 then takes it
        // masked by ~slice45.
        state.slice156 = state.slice172 & (~state.slice29);
        state.slice156 = state.slice172 ^ state.slice156;
        state.slice78 = state.slice156 & (~state.slice45);
        state.slice182 = state.slice182 & state.slice29;
        state.slice182 = state.slice98 ^ state.slice182;
        state.slice182 = state.slice37 & state.slice182;
        // slice27 becomes slice45 & ~(slice7 ^ (slice29 | slice71)). It still held its incoming
        // value when the slice0 and slice78 steps above read it.
        state.slice27 = state.slice29 | state.slice71;
        state.slice27 = state.slice7 ^ state.slice27;
        state.slice27 = state.slice45 & (~state.slice27);
        state.slice130 = state.slice29 & (~state.slice130);
        state.slice130 = state.slice137 ^ state.slice130;
        state.slice137 = state.slice101 & (~state.slice29);
        // (slice29 | slice37) ^ slice37 equals slice29 & ~slice37. It goes into slice78 and
        // slice148 and is then masked by ~slice45.
        state.slice151 = state.slice29 | state.slice37;
        state.slice151 = state.slice37 ^ state.slice151;
        state.slice78 = state.slice151 ^ state.slice78;
        state.slice148 = state.slice151 ^ state.slice148;
        state.slice148 = state.slice53 & (~state.slice148);
        state.slice148 = state.slice78 ^ state.slice148;
        state.slice151 = state.slice151 & (~state.slice45);
        // slice78 = slice29 | slice7 is read as slice45 & ~slice78 three times (for slice110,
        // slice13 and slice78 itself), so the step that overwrites slice78 must come last.
        state.slice78 = state.slice29 | state.slice7;
        state.slice110 = state.slice45 & (~state.slice78);
        state.slice110 = state.slice101 ^ state.slice110;
        state.slice110 = state.slice53 & state.slice110;
        state.slice13 = state.slice45 & (~state.slice78);
        state.slice13 = state.slice137 ^ state.slice13;
        state.slice110 = state.slice13 ^ state.slice110;
        state.slice78 = state.slice45 & (~state.slice78);
        state.slice78 = state.slice37 ^ state.slice78;
        state.slice78 = state.slice53 & (~state.slice78);
        // slice68 still holds slice37 & ~slice7. ORed with slice29 and XORed with slice71, it is
        // added to slice127, which in turn joins slice78.
        state.slice68 = state.slice29 | state.slice68;
        state.slice68 = state.slice71 ^ state.slice68;
        state.slice127 = state.slice68 ^ state.slice127;
        state.slice78 = state.slice127 ^ state.slice78;
        // slice127 is reused for slice175 ^ slice29, with slice175 still the slice7 ^ slice37
        // value, and slice151 adds it.
        state.slice127 = state.slice175 ^ state.slice29;
        state.slice151 = state.slice127 ^ state.slice151;
        state.slice184 = state.slice184 & (~state.slice29);
        state.slice184 = state.slice98 ^ state.slice184;
        state.slice184 = state.slice37 & (~state.slice184);
        // slice94 still holds slice7 & slice37 here. slice98 = (slice94 & ~slice29) ^ slice172
        // feeds slice102 and slice73, and slice94 is then narrowed with ~slice29 and slice45 and
        // XORed with slice127.
        state.slice98 = state.slice94 & (~state.slice29);
        state.slice98 = state.slice172 ^ state.slice98;
        state.slice102 = state.slice98 ^ state.slice102;
        state.slice102 = state.slice53 & state.slice102;
        state.slice73 = state.slice98 ^ state.slice73;
        state.slice94 = state.slice94 & (~state.slice29);
        state.slice94 = state.slice45 & (~state.slice94);
        state.slice94 = state.slice127 ^ state.slice94;
        // slice111 = (slice29 & slice111) ^ slice69, and slice69 is then reused for slice45 |
        // slice29. slice57 and slice87 follow the same pattern and are gated by slice37.
        state.slice111 = state.slice29 & state.slice111;
        state.slice111 = state.slice69 ^ state.slice111;
        state.slice69 = state.slice45 | state.slice29;
        state.slice102 = state.slice69 ^ state.slice102;
        state.slice57 = state.slice29 | state.slice57;
        state.slice57 = state.slice87 ^ state.slice57;
        state.slice57 = state.slice37 & state.slice57;
        state.slice57 = state.slice111 ^ state.slice57;
        state.slice87 = state.slice29 & state.slice87;
        state.slice87 = state.slice72 ^ state.slice87;
        state.slice87 = state.slice37 & (~state.slice87);
        state.slice87 = state.slice130 ^ state.slice87;
        // slice130 is built from slice172, slice175 and slice156 and gated by slice53. slice104 is
        // built from slice71, slice101 and slice127, and the two are then XORed together.
        state.slice130 = state.slice172 & (~state.slice29);
        state.slice130 = state.slice175 ^ state.slice130;
        state.slice130 = state.slice130 & (~state.slice45);
        state.slice130 = state.slice156 ^ state.slice130;
        state.slice130 = state.slice53 & (~state.slice130);
        state.slice147 = state.slice29 & state.slice147;
        state.slice147 = state.slice154 ^ state.slice147;
        state.slice184 = state.slice147 ^ state.slice184;
        state.slice104 = state.slice29 & (~state.slice104);
        state.slice104 = state.slice139 ^ state.slice104;
        state.slice182 = state.slice104 ^ state.slice182;
        state.slice104 = state.slice71 & (~state.slice29);
        state.slice104 = state.slice101 ^ state.slice104;
        state.slice104 = state.slice104 & (~state.slice45);
        state.slice104 = state.slice127 ^ state.slice104;
        state.slice130 = state.slice104 ^ state.slice130;
        // slice175 = (slice29 | slice175) ^ slice71 feeds slice27, which is gated by slice53 and
        // finished with slice151. slice151 is then rebuilt, using (slice7 & ~slice29) ^ slice7 =
        // slice7 & slice29.
        state.slice175 = state.slice29 | state.slice175;
        state.slice175 = state.slice71 ^ state.slice175;
        state.slice27 = state.slice175 ^ state.slice27;
        state.slice27 = state.slice53 & (~state.slice27);
        state.slice27 = state.slice151 ^ state.slice27;
        state.slice151 = state.slice7 & (~state.slice29);
        state.slice151 = state.slice7 ^ state.slice151;
        state.slice151 = state.slice151 & (~state.slice45);
        state.slice151 = state.slice29 ^ state.slice151;
        state.slice151 = state.slice53 & state.slice151;
        state.slice151 = state.slice73 ^ state.slice151;
        // slice172 becomes (slice53 & ~(slice172 & ~slice29 & slice45)) ^ slice94, so lanes with
        // slice53 = 0 keep just slice94.
        state.slice172 = state.slice172 & (~state.slice29);
        state.slice172 = state.slice172 & state.slice45;
        state.slice172 = state.slice53 & (~state.slice172);
        state.slice172 = state.slice94 ^ state.slice172;
        // slice94 is reused for slice108 & slice93 & ~slice132 and added to slice185 and slice74.
        // slice185 is ORed with slice187, XORed with slice99 (slice93 & ~slice132), and masked by
        // ~slice140 before both reach slice23.
        state.slice94 = state.slice93 & (~state.slice132);
        state.slice94 = state.slice108 & state.slice94;
        state.slice185 = state.slice94 ^ state.slice185;
        state.slice185 = state.slice187 | state.slice185;
        state.slice185 = state.slice99 ^ state.slice185;
        state.slice185 = state.slice185 & (~state.slice140);
        state.slice74 = state.slice94 ^ state.slice74;
        state.slice74 = state.slice187 | state.slice74;
        state.slice74 = state.slice85 ^ state.slice74;
        state.slice185 = state.slice74 ^ state.slice185;
        // slice23 takes its only update here, from the combined slice185 and slice74 terms.
        state.slice23 = state.slice185 ^ state.slice23;
        // slice91 last held slice154 ^ slice5, built from the incoming slice154 and the first
        // updated slice5. This final step replaces it with slice33 & ~slice91.
        state.slice91 = state.slice33 & (~state.slice91);
    }
}
