/*
 * Runs a fixed straight-line boolean circuit over the numbered words of a shared CipherState,
 * built only from AND, OR, XOR and complement, with no branches, loops, shifts or arithmetic.
 * BitsliceRound keeps the state it was constructed with, and process rewrites that object in
 * place. Some words receive XOR-folded results, while others are overwritten as scratch for
 * intermediate terms. Because results and scratch values share the same fields, the statement
 * order is the data flow: a word read by a statement holds whatever the latest earlier assignment
 * left there, or its incoming value if none. All effects stay in the state object and carry into
 * the next call.
 */
package app.crypto;

/**
 * Holds no data of its own beyond the state reference, so two instances built on the same
 * CipherState act on the same words and their calls to process compound one another.
 */
final class BitsliceRound implements RoundFunction {

	/**
	 * The reference is final, but the words it points to are reassigned on each call to process,
	 * and other code in the package can read them through this field.
	 */
	final CipherState state;

	/**
	 * Stores the given state as is, without copying or checking it; a null argument is accepted
	 * here and fails with a NullPointerException only once process first dereferences the field.
	 */
	BitsliceRound(CipherState state) {
		this.state = state;
	}

	// One pass of a fixed bitsliced boolean circuit over the state words; the buffers are not touched.
	@Override
	public void process(byte[] input, byte[] output) {
		// Each `^ -1` is a bitwise complement, since -1 has all bits set, so `a & (b ^ -1)` keeps
		// the bits of a where b is 0. Every operator in the method is bitwise, so each bit
		// position is an independent lane and one call runs the circuit once per bit of the word
		// width. Example with four-bit lanes: w67 = 1100 and w34 = 1010 give 1100 & 0101 = 0100.
		this.state.w67 = this.state.w67 & (this.state.w34 ^ -1);
		this.state.w67 = this.state.w139 ^ this.state.w67;
		this.state.w67 = this.state.w105 | this.state.w67;
		this.state.w67 = this.state.w69 ^ this.state.w67;
		// The four statements above leave w67 = (((w67 & ~w34) ^ w139) | w105) ^ w69, which is
		// folded into w64 and then, through the updated w64, into w45. In a lane with w67=1,
		// w34=0, w139=1, w105=0, w69=1 the chain gives 1, 0, 0, 1; with w64=0 and w45=1 that lane
		// ends with w64=1 and w45=0.
		this.state.w64 = this.state.w67 ^ this.state.w64;
		this.state.w45 = this.state.w64 ^ this.state.w45;
		// Builds ((((w2 | w114) ^ w94) | w34) ^ w152), folds it into w96, narrows that with w10
		// and XORs in w141. w2, w34 and w10 are read here with their incoming values; each of them
		// is XOR-updated later in the pass, and reads after those updates see the new values.
		this.state.w114 = this.state.w2 | this.state.w114;
		this.state.w114 = this.state.w94 ^ this.state.w114;
		this.state.w114 = this.state.w114 | this.state.w34;
		this.state.w114 = this.state.w152 ^ this.state.w114;
		this.state.w96 = this.state.w114 ^ this.state.w96;
		this.state.w96 = this.state.w10 & this.state.w96;
		this.state.w96 = this.state.w141 ^ this.state.w96;
		// w43 is next read only in the final stretch, where it masks w161, w130 and w76 and is
		// XORed into w33, so those late results depend on this early value.
		this.state.w43 = this.state.w96 ^ this.state.w43;
		// w78 absorbs w116 and is then absorbed into w30. The new w30 is read by most of the
		// circuit that follows and stays in force until w30 is updated again with the w164 term
		// after w63 is formed; a statement moved across that second update would see a different
		// w30.
		this.state.w78 = this.state.w116 ^ this.state.w78;
		this.state.w30 = this.state.w78 ^ this.state.w30;
		// From here w78 is scratch: its accumulated value was consumed by the w30 update just
		// above. Several statements below repeat one expression into different fields (w96 and
		// w141 both take w62 & w78; w94, w64, w67 and w152 all take w62 & ~w152), and each copy is
		// then carried through different later steps.
		this.state.w78 = this.state.w30 & this.state.w0;
		this.state.w116 = this.state.w62 & (this.state.w78 ^ -1);
		this.state.w96 = this.state.w62 & this.state.w78;
		this.state.w141 = this.state.w62 & this.state.w78;
		this.state.w141 = this.state.w54 & (this.state.w141 ^ -1);
		this.state.w114 = this.state.w54 & this.state.w78;
		// Because w78 now equals w30 & w0, w0 & ~w78 reduces to w0 & ~w30: a lane with w0=1, w30=1
		// has w78=1 and gives 0, while w0=1, w30=0 gives 1.
		this.state.w152 = this.state.w0 & (this.state.w78 ^ -1);
		this.state.w94 = this.state.w62 & (this.state.w152 ^ -1);
		this.state.w64 = this.state.w62 & (this.state.w152 ^ -1);
		this.state.w64 = this.state.w30 ^ this.state.w64;
		this.state.w67 = this.state.w62 & (this.state.w152 ^ -1);
		this.state.w67 = this.state.w78 ^ this.state.w67;
		this.state.w67 = this.state.w67 | this.state.w54;
		this.state.w152 = this.state.w62 & (this.state.w152 ^ -1);
		// This first w69 is consumed by the w139 chain a few statements down and then replaced by
		// a term from w160, w59 and w38, so it lives only long enough to make w139. w160, w163 and
		// w59 are read with their incoming values.
		this.state.w69 = this.state.w30 | this.state.w160;
		this.state.w69 = this.state.w163 ^ this.state.w69;
		this.state.w69 = this.state.w69 ^ this.state.w38;
		this.state.w139 = this.state.w108 & (this.state.w30 ^ -1);
		this.state.w139 = this.state.w139 & this.state.w38;
		this.state.w139 = this.state.w163 ^ this.state.w139;
		// The AND-NOT clears the lanes where w6 is 1, so in those lanes w139 ends up equal to the
		// w69 term alone, and elsewhere it is that term XOR (((w108 & ~w30) & w38) ^ w163).
		this.state.w139 = this.state.w139 & (this.state.w6 ^ -1);
		this.state.w139 = this.state.w69 ^ this.state.w139;
		this.state.w69 = this.state.w160 & (this.state.w30 ^ -1);
		this.state.w69 = this.state.w59 ^ this.state.w69;
		this.state.w69 = this.state.w69 & this.state.w38;
		// w97 = w30 | w0 feeds w87, w111 and w162. The next two statements reduce to w97 | w62:
		// where w97 is 1 the XOR keeps 1, and where it is 0 it yields w62; the AND-NOT with w54
		// then follows.
		this.state.w97 = this.state.w30 | this.state.w0;
		this.state.w87 = this.state.w62 & (this.state.w97 ^ -1);
		this.state.w87 = this.state.w97 ^ this.state.w87;
		this.state.w87 = this.state.w54 & (this.state.w87 ^ -1);
		this.state.w111 = this.state.w62 & this.state.w97;
		this.state.w111 = this.state.w30 ^ this.state.w111;
		// w114 still holds w54 & w78 from above, so this sum mixes two terms, and the OR with w38
		// sets to 1 each lane where w38 is 1.
		this.state.w114 = this.state.w111 ^ this.state.w114;
		this.state.w114 = this.state.w38 | this.state.w114;
		this.state.w111 = this.state.w54 & this.state.w111;
		this.state.w162 = this.state.w97 | this.state.w54;
		this.state.w116 = this.state.w97 ^ this.state.w116;
		this.state.w97 = this.state.w116 ^ this.state.w54;
		// w18 = w30 & ~w0 mirrors w147 = w0 & ~w30 formed further down; many of the following
		// terms are built from one or the other.
		this.state.w18 = this.state.w30 & (this.state.w0 ^ -1);
		this.state.w152 = this.state.w18 ^ this.state.w152;
		this.state.w152 = this.state.w152 & (this.state.w54 ^ -1);
		this.state.w152 = this.state.w153 ^ this.state.w152;
		this.state.w130 = this.state.w18 ^ this.state.w62;
		this.state.w111 = this.state.w130 ^ this.state.w111;
		this.state.w130 = this.state.w18 & (this.state.w54 ^ -1);
		this.state.w130 = this.state.w116 ^ this.state.w130;
		this.state.w130 = this.state.w38 | this.state.w130;
		this.state.w96 = this.state.w18 ^ this.state.w96;
		this.state.w116 = this.state.w62 & this.state.w18;
		this.state.w116 = this.state.w78 ^ this.state.w116;
		this.state.w116 = this.state.w54 & (this.state.w116 ^ -1);
		this.state.w116 = this.state.w96 ^ this.state.w116;
		this.state.w116 = this.state.w116 & (this.state.w38 ^ -1);
		this.state.w116 = this.state.w97 ^ this.state.w116;
		this.state.w18 = this.state.w62 & this.state.w18;
		// w97 is reused as w30 ^ w0; its earlier value w116 ^ w54 has already been consumed by the
		// w116 result just above, so this reassignment has to stay after it.
		this.state.w97 = this.state.w30 ^ this.state.w0;
		this.state.w18 = this.state.w97 ^ this.state.w18;
		this.state.w67 = this.state.w18 ^ this.state.w67;
		this.state.w67 = this.state.w67 & (this.state.w38 ^ -1);
		this.state.w96 = this.state.w62 & this.state.w97;
		this.state.w96 = this.state.w78 ^ this.state.w96;
		this.state.w99 = this.state.w62 & (this.state.w97 ^ -1);
		this.state.w99 = this.state.w78 ^ this.state.w99;
		// w60 ^ (w60 & ~w30) equals w60 & w30. The chain then applies ((x ^ w30) & ~w6) ^ w30, a
		// per-lane select yielding x where w6 is 0 and w30 where w6 is 1: x=0, w30=1, w6=0 gives
		// (1 & 1) ^ 1 = 0 = x, and with w6=1 it gives 0 ^ 1 = 1 = w30. The final AND-NOT leaves
		// w78 = w14 & ~(selected value), using the incoming w14.
		this.state.w78 = this.state.w60 & (this.state.w30 ^ -1);
		this.state.w78 = this.state.w60 ^ this.state.w78;
		this.state.w78 = this.state.w78 & this.state.w38;
		this.state.w78 = this.state.w30 ^ this.state.w78;
		this.state.w78 = this.state.w78 & (this.state.w6 ^ -1);
		this.state.w78 = this.state.w30 ^ this.state.w78;
		this.state.w78 = this.state.w14 & (this.state.w78 ^ -1);
		// w147 is read by the statements below up to the one that completes w94 from it, after
		// which w147 is overwritten with an unrelated term from the w96 stage.
		this.state.w147 = this.state.w0 & (this.state.w30 ^ -1);
		this.state.w144 = this.state.w62 & this.state.w147;
		this.state.w66 = this.state.w54 & (this.state.w144 ^ -1);
		this.state.w66 = this.state.w64 ^ this.state.w66;
		this.state.w66 = this.state.w38 | this.state.w66;
		this.state.w66 = this.state.w111 ^ this.state.w66;
		this.state.w144 = this.state.w54 & this.state.w144;
		this.state.w144 = this.state.w99 ^ this.state.w144;
		this.state.w99 = this.state.w62 & this.state.w147;
		this.state.w99 = this.state.w97 ^ this.state.w99;
		this.state.w141 = this.state.w99 ^ this.state.w141;
		this.state.w141 = this.state.w38 | this.state.w141;
		// w147 ^ (w62 & w147) reduces to w147 & ~w62: a lane with w147=1, w62=1 gives 1 ^ 1 = 0,
		// and w147=1, w62=0 gives 1.
		this.state.w99 = this.state.w62 & this.state.w147;
		this.state.w99 = this.state.w147 ^ this.state.w99;
		this.state.w99 = this.state.w54 & this.state.w99;
		this.state.w99 = this.state.w18 ^ this.state.w99;
		this.state.w130 = this.state.w99 ^ this.state.w130;
		// The AND with w46 keeps the combined term only where w46 is 1; XOR w66 completes the word
		// folded into w121. w121 is assigned nowhere else, so the reads right after (w161, w76,
		// w130) and the much later splits of w95, w145 and the w51-derived terms all see this
		// value.
		this.state.w130 = this.state.w46 & this.state.w130;
		this.state.w130 = this.state.w66 ^ this.state.w130;
		this.state.w121 = this.state.w130 ^ this.state.w121;
		this.state.w161 = this.state.w121 | this.state.w161;
		// w76 is cleared in the lanes where w121 is 1; it is updated again twice later, so its
		// final value combines all three steps.
		this.state.w76 = this.state.w76 & (this.state.w121 ^ -1);
		this.state.w130 = this.state.w121 | this.state.w157;
		this.state.w66 = this.state.w54 & this.state.w147;
		this.state.w66 = this.state.w153 ^ this.state.w66;
		this.state.w66 = this.state.w66 & (this.state.w38 ^ -1);
		this.state.w66 = this.state.w144 ^ this.state.w66;
		this.state.w66 = this.state.w46 & (this.state.w66 ^ -1);
		this.state.w66 = this.state.w116 ^ this.state.w66;
		// w9 absorbs the completed w66 term; the block that follows expands w9 together with w134,
		// w115 and w89 into a family of terms, reading w134 with its incoming value.
		this.state.w9 = this.state.w66 ^ this.state.w9;
		// w66 is reused at once as w9 & w134; w116 and w144 both take w66 & ~w115 and w137 absorbs
		// w66 before w66 is replaced by w9 & ~w134, so these statements keep their order.
		this.state.w66 = this.state.w9 & this.state.w134;
		this.state.w116 = this.state.w66 & (this.state.w115 ^ -1);
		this.state.w144 = this.state.w66 & (this.state.w115 ^ -1);
		this.state.w137 = this.state.w66 ^ this.state.w137;
		this.state.w66 = this.state.w9 & (this.state.w134 ^ -1);
		this.state.w153 = this.state.w66 & (this.state.w115 ^ -1);
		// w66 ^ (w66 & ~w115) reduces to w66 & w115: w66=1, w115=1 gives 1 ^ 0 = 1, and w66=1,
		// w115=0 gives 1 ^ 1 = 0.
		this.state.w153 = this.state.w66 ^ this.state.w153;
		this.state.w99 = this.state.w66 ^ this.state.w115;
		this.state.w18 = this.state.w89 & (this.state.w99 ^ -1);
		this.state.w97 = this.state.w89 & this.state.w99;
		this.state.w97 = this.state.w137 ^ this.state.w97;
		this.state.w66 = this.state.w66 & this.state.w89;
		this.state.w66 = this.state.w153 ^ this.state.w66;
		// w153 = w134 ^ w9 is read by w137, by the update of w151 and by the later w151
		// completion, and is overwritten with a w128 term once w96 exists.
		this.state.w153 = this.state.w134 ^ this.state.w9;
		this.state.w137 = this.state.w153 & (this.state.w89 ^ -1);
		this.state.w151 = this.state.w153 ^ this.state.w151;
		this.state.w111 = this.state.w89 & this.state.w151;
		this.state.w64 = this.state.w89 & (this.state.w151 ^ -1);
		this.state.w64 = this.state.w9 ^ this.state.w64;
		this.state.w74 = this.state.w134 | this.state.w9;
		// Since w74 = w134 | w9, w74 & ~w9 equals w134 & ~w9.
		this.state.w124 = this.state.w74 & (this.state.w9 ^ -1);
		this.state.w143 = this.state.w89 | this.state.w124;
		this.state.w143 = this.state.w99 ^ this.state.w143;
		this.state.w164 = this.state.w124 ^ this.state.w164;
		this.state.w124 = this.state.w164 & this.state.w89;
		this.state.w124 = this.state.w9 ^ this.state.w124;
		this.state.w164 = this.state.w164 & this.state.w89;
		this.state.w116 = this.state.w74 ^ this.state.w116;
		this.state.w164 = this.state.w116 ^ this.state.w164;
		this.state.w86 = this.state.w74 ^ this.state.w86;
		this.state.w86 = this.state.w86 & (this.state.w89 ^ -1);
		this.state.w116 = this.state.w9 & (this.state.w115 ^ -1);
		this.state.w116 = this.state.w134 ^ this.state.w116;
		this.state.w116 = this.state.w116 & (this.state.w89 ^ -1);
		this.state.w116 = this.state.w151 ^ this.state.w116;
		// w151 is reset to w134 & ~w9; its previous value (w153 XOR the incoming w151) was already
		// consumed by w111, w64 and w116 above.
		this.state.w151 = this.state.w134 & (this.state.w9 ^ -1);
		this.state.w144 = this.state.w151 ^ this.state.w144;
		this.state.w18 = this.state.w144 ^ this.state.w18;
		this.state.w144 = this.state.w151 & (this.state.w115 ^ -1);
		this.state.w144 = this.state.w74 ^ this.state.w144;
		this.state.w111 = this.state.w144 ^ this.state.w111;
		this.state.w137 = this.state.w144 ^ this.state.w137;
		this.state.w151 = this.state.w151 & (this.state.w115 ^ -1);
		this.state.w151 = this.state.w9 ^ this.state.w151;
		this.state.w158 = this.state.w151 ^ this.state.w158;
		this.state.w151 = this.state.w9 ^ this.state.w115;
		this.state.w151 = this.state.w89 | this.state.w151;
		this.state.w151 = this.state.w153 ^ this.state.w151;
		// Completes the w94 copy of w62 & ~w152 taken near the top and folds it into w67, which
		// the later w114 completion reads before w67 is reused as scratch.
		this.state.w94 = this.state.w147 ^ this.state.w94;
		this.state.w94 = this.state.w54 & this.state.w94;
		this.state.w94 = this.state.w96 ^ this.state.w94;
		this.state.w67 = this.state.w94 ^ this.state.w67;
		// These two statements compute w126 ^ ((w126 ^ w30) & ~w38), selecting w126 where w38 is 1
		// and w30 where w38 is 0 (w126=1, w30=0, w38=0 gives 1 ^ 1 = 0 = w30); the OR with w6 then
		// sets the lanes where w6 is 1. w126 is read with its incoming value and overwritten right
		// after.
		this.state.w94 = this.state.w126 ^ this.state.w30;
		this.state.w94 = this.state.w94 & (this.state.w38 ^ -1);
		this.state.w94 = this.state.w126 ^ this.state.w94;
		this.state.w94 = this.state.w6 | this.state.w94;
		this.state.w126 = this.state.w60 & (this.state.w30 ^ -1);
		this.state.w65 = this.state.w126 ^ this.state.w65;
		this.state.w65 = this.state.w6 | this.state.w65;
		this.state.w96 = this.state.w126 & this.state.w38;
		this.state.w96 = this.state.w163 ^ this.state.w96;
		this.state.w96 = this.state.w6 | this.state.w96;
		this.state.w96 = this.state.w126 ^ this.state.w96;
		this.state.w96 = this.state.w14 & this.state.w96;
		this.state.w96 = this.state.w139 ^ this.state.w96;
		// The finished w96 includes the incoming w33. w96 is not assigned again, and the long run
		// below splits many terms by it (x & ~w96, w96 & ~x, x | w96), so each of those reads sees
		// this value.
		this.state.w96 = this.state.w96 ^ this.state.w33;
		// w164 from the w9 block loses its w96 lanes and takes w137; this is the value later
		// narrowed by w63 and folded into w30.
		this.state.w164 = this.state.w164 & (this.state.w96 ^ -1);
		this.state.w164 = this.state.w137 ^ this.state.w164;
		// From here w137, w139, w126, w163, w147 and others become combinations of w96, w41, w57
		// and w3. Order matters: w153 is built from the incoming w128 before w128 becomes w137 &
		// ~w96, and w131 is updated from its incoming value and consumed by w126 before it becomes
		// w96 & w41.
		this.state.w137 = this.state.w96 & (this.state.w41 ^ -1);
		this.state.w139 = this.state.w57 & this.state.w137;
		this.state.w137 = this.state.w137 ^ this.state.w57;
		this.state.w13 = this.state.w137 ^ this.state.w13;
		this.state.w158 = this.state.w158 | this.state.w96;
		this.state.w137 = this.state.w41 | this.state.w96;
		this.state.w126 = this.state.w57 & (this.state.w137 ^ -1);
		this.state.w126 = this.state.w96 ^ this.state.w126;
		this.state.w126 = this.state.w126 & this.state.w3;
		this.state.w163 = this.state.w57 & this.state.w137;
		this.state.w147 = this.state.w57 & (this.state.w137 ^ -1);
		this.state.w153 = this.state.w3 & (this.state.w147 ^ -1);
		this.state.w153 = this.state.w128 ^ this.state.w153;
		this.state.w128 = this.state.w137 & (this.state.w96 ^ -1);
		this.state.w144 = this.state.w137 ^ this.state.w57;
		this.state.w74 = this.state.w3 | this.state.w144;
		this.state.w131 = this.state.w137 ^ this.state.w131;
		this.state.w126 = this.state.w131 ^ this.state.w126;
		this.state.w131 = this.state.w96 & this.state.w41;
		this.state.w99 = this.state.w3 | this.state.w131;
		this.state.w100 = this.state.w131 ^ this.state.w57;
		this.state.w100 = this.state.w100 ^ this.state.w3;
		// With w131 = w96 & w41, w96 & ~w131 reduces to w96 & ~w41.
		this.state.w138 = this.state.w96 & (this.state.w131 ^ -1);
		this.state.w139 = this.state.w138 ^ this.state.w139;
		this.state.w72 = this.state.w138 ^ this.state.w72;
		this.state.w72 = this.state.w3 | this.state.w72;
		this.state.w72 = this.state.w57 ^ this.state.w72;
		this.state.w150 = this.state.w138 ^ this.state.w150;
		this.state.w138 = this.state.w3 & (this.state.w150 ^ -1);
		this.state.w106 = this.state.w41 ^ this.state.w96;
		this.state.w163 = this.state.w106 ^ this.state.w163;
		this.state.w163 = this.state.w3 | this.state.w163;
		this.state.w155 = this.state.w57 & this.state.w106;
		this.state.w155 = this.state.w131 ^ this.state.w155;
		this.state.w155 = this.state.w155 & (this.state.w3 ^ -1);
		this.state.w155 = this.state.w150 ^ this.state.w155;
		this.state.w150 = this.state.w57 & this.state.w106;
		this.state.w150 = this.state.w128 ^ this.state.w150;
		this.state.w150 = this.state.w3 & (this.state.w150 ^ -1);
		this.state.w106 = this.state.w57 & (this.state.w106 ^ -1);
		this.state.w106 = this.state.w137 ^ this.state.w106;
		this.state.w106 = this.state.w3 | this.state.w106;
		this.state.w106 = this.state.w147 ^ this.state.w106;
		// w79 absorbs w96 and is XORed into w163, just set from w96-derived terms, and into w127,
		// which keeps its incoming value XOR w79; both are read again once w49 is formed.
		this.state.w79 = this.state.w96 ^ this.state.w79;
		this.state.w163 = this.state.w79 ^ this.state.w163;
		this.state.w127 = this.state.w79 ^ this.state.w127;
		// w124, w66, w18, w64, w111 and w86 combine w96 with terms from the w9 block; except w66,
		// which waits for w49, they are read again only after w63 exists.
		this.state.w124 = this.state.w96 | this.state.w124;
		this.state.w124 = this.state.w66 ^ this.state.w124;
		this.state.w66 = this.state.w3 & (this.state.w96 ^ -1);
		this.state.w66 = this.state.w139 ^ this.state.w66;
		this.state.w18 = this.state.w18 & (this.state.w96 ^ -1);
		this.state.w18 = this.state.w97 ^ this.state.w18;
		this.state.w64 = this.state.w64 & (this.state.w96 ^ -1);
		this.state.w64 = this.state.w151 ^ this.state.w64;
		this.state.w151 = this.state.w57 & (this.state.w96 ^ -1);
		// w96 ^ (w57 & ~w96) reduces to w96 | w57: where w96 is 1 the XOR keeps 1, and where it is
		// 0 it yields w57.
		this.state.w151 = this.state.w96 ^ this.state.w151;
		this.state.w150 = this.state.w151 ^ this.state.w150;
		this.state.w151 = this.state.w3 | this.state.w151;
		this.state.w111 = this.state.w111 & (this.state.w96 ^ -1);
		this.state.w111 = this.state.w116 ^ this.state.w111;
		this.state.w86 = this.state.w96 | this.state.w86;
		this.state.w86 = this.state.w143 ^ this.state.w86;
		// A second block on w30 and w38 reads w75, w59, w108 and w160 with their incoming values
		// and then reuses those same fields as scratch; for example w59 is read into w143 before
		// w59 becomes w143 & w38.
		this.state.w143 = this.state.w75 & (this.state.w30 ^ -1);
		this.state.w143 = this.state.w59 ^ this.state.w143;
		this.state.w59 = this.state.w143 & this.state.w38;
		this.state.w71 = this.state.w143 ^ this.state.w71;
		this.state.w143 = this.state.w108 & (this.state.w30 ^ -1);
		this.state.w143 = this.state.w160 ^ this.state.w143;
		this.state.w59 = this.state.w143 ^ this.state.w59;
		this.state.w59 = this.state.w6 | this.state.w59;
		this.state.w75 = this.state.w75 & (this.state.w30 ^ -1);
		this.state.w75 = this.state.w108 ^ this.state.w75;
		this.state.w75 = this.state.w75 & this.state.w38;
		// w160 becomes w30 ^ w62 after its incoming value was read above; the new value feeds w162
		// and w87 and through them w141 and w114.
		this.state.w160 = this.state.w30 ^ this.state.w62;
		this.state.w162 = this.state.w160 ^ this.state.w162;
		this.state.w141 = this.state.w162 ^ this.state.w141;
		this.state.w87 = this.state.w160 ^ this.state.w87;
		this.state.w114 = this.state.w87 ^ this.state.w114;
		// Where w46 is 0 the term becomes 0, and where w46 is 1 it is the complement of w114; w67
		// is then XORed in and the result folded into w11, which is read back only when w160 is
		// masked by w11 near the end.
		this.state.w114 = this.state.w46 & (this.state.w114 ^ -1);
		this.state.w114 = this.state.w67 ^ this.state.w114;
		this.state.w11 = this.state.w114 ^ this.state.w11;
		this.state.w114 = this.state.w30 | this.state.w60;
		this.state.w114 = this.state.w92 ^ this.state.w114;
		this.state.w69 = this.state.w114 ^ this.state.w69;
		this.state.w75 = this.state.w114 ^ this.state.w75;
		this.state.w59 = this.state.w75 ^ this.state.w59;
		this.state.w75 = this.state.w30 | this.state.w60;
		this.state.w75 = this.state.w22 ^ this.state.w75;
		this.state.w75 = this.state.w75 & (this.state.w38 ^ -1);
		this.state.w75 = this.state.w6 | this.state.w75;
		this.state.w75 = this.state.w69 ^ this.state.w75;
		this.state.w75 = this.state.w14 & (this.state.w75 ^ -1);
		this.state.w69 = this.state.w30 | this.state.w108;
		this.state.w69 = this.state.w38 & this.state.w69;
		this.state.w69 = this.state.w143 ^ this.state.w69;
		// w94 from the w126/w30 select and w78 from the w14 chain are combined here with the new
		// w69 and folded into w29; the updated w29 drives the w45/w37 block that follows and the
		// later block built on w53.
		this.state.w94 = this.state.w69 ^ this.state.w94;
		this.state.w78 = this.state.w94 ^ this.state.w78;
		this.state.w29 = this.state.w78 ^ this.state.w29;
		// w78 is reset to w45 ^ w29, pairing the w45 from the first statements with the new w29;
		// the w53 block reads it.
		this.state.w78 = this.state.w45 ^ this.state.w29;
		this.state.w95 = this.state.w29 | this.state.w95;
		this.state.w95 = this.state.w73 ^ this.state.w95;
		// These two statements split w95 by w121: where w121 is 0, w73 copies w95 and w95 becomes
		// 0; where w121 is 1, w73 becomes 0 and w95 its complement. w73 has to read w95 before the
		// second statement overwrites it. Both halves then take the same w113 and are folded into
		// w34 and w149.
		this.state.w73 = this.state.w95 & (this.state.w121 ^ -1);
		this.state.w95 = this.state.w121 & (this.state.w95 ^ -1);
		this.state.w113 = this.state.w113 & (this.state.w29 ^ -1);
		this.state.w113 = this.state.w110 ^ this.state.w113;
		this.state.w73 = this.state.w113 ^ this.state.w73;
		this.state.w34 = this.state.w73 ^ this.state.w34;
		this.state.w95 = this.state.w113 ^ this.state.w95;
		this.state.w149 = this.state.w95 ^ this.state.w149;
		this.state.w145 = this.state.w145 & (this.state.w29 ^ -1);
		this.state.w145 = this.state.w85 ^ this.state.w145;
		// The same split is applied to w145 by w121, with w107 as the shared XOR term, folding the
		// halves into w62 and w52.
		this.state.w85 = this.state.w145 & (this.state.w121 ^ -1);
		this.state.w145 = this.state.w121 & (this.state.w145 ^ -1);
		this.state.w95 = this.state.w45 & (this.state.w29 ^ -1);
		this.state.w113 = this.state.w95 & (this.state.w37 ^ -1);
		this.state.w73 = this.state.w95 & (this.state.w37 ^ -1);
		this.state.w110 = this.state.w45 & this.state.w29;
		// With w110 = w45 & w29, w29 & ~w110 reduces to w29 & ~w45, and the OR-then-AND-NOT pair
		// for w143 reduces to w45 & ~w29; these masks and w110 are combined with w53 later.
		this.state.w94 = this.state.w29 & (this.state.w110 ^ -1);
		this.state.w69 = this.state.w37 | this.state.w94;
		this.state.w143 = this.state.w29 | this.state.w45;
		this.state.w143 = this.state.w143 & (this.state.w29 ^ -1);
		this.state.w107 = this.state.w29 | this.state.w107;
		this.state.w107 = this.state.w120 ^ this.state.w107;
		this.state.w85 = this.state.w107 ^ this.state.w85;
		this.state.w62 = this.state.w85 ^ this.state.w62;
		this.state.w145 = this.state.w107 ^ this.state.w145;
		this.state.w52 = this.state.w145 ^ this.state.w52;
		this.state.w145 = this.state.w29 & (this.state.w45 ^ -1);
		// w122 absorbs the current w30 and passes through w68, a w38 mask, w152, a w46 mask and
		// w141 to form the word folded into w61.
		this.state.w122 = this.state.w30 ^ this.state.w122;
		this.state.w68 = this.state.w122 ^ this.state.w68;
		this.state.w68 = this.state.w68 & (this.state.w38 ^ -1);
		this.state.w68 = this.state.w152 ^ this.state.w68;
		this.state.w68 = this.state.w46 & this.state.w68;
		this.state.w68 = this.state.w141 ^ this.state.w68;
		this.state.w61 = this.state.w68 ^ this.state.w61;
		// The block on w61 with w15, w31, w23, w7 and w39 recomputes w15 & ~w61 into w141, w152,
		// w162, w140 and w139, and w15 & w61 into w122, w160 and w107; each copy is carried into a
		// different term. Its results are folded into w136, w50, w122, w54 and w32.
		this.state.w68 = this.state.w31 | this.state.w61;
		this.state.w141 = this.state.w15 & (this.state.w61 ^ -1);
		this.state.w152 = this.state.w15 & (this.state.w61 ^ -1);
		this.state.w122 = this.state.w15 & this.state.w61;
		this.state.w122 = this.state.w31 & (this.state.w122 ^ -1);
		this.state.w133 = this.state.w61 ^ this.state.w133;
		this.state.w107 = this.state.w61 & (this.state.w23 ^ -1);
		this.state.w85 = this.state.w15 & this.state.w107;
		// With w107 = w61 & ~w23, w61 & ~w107 reduces to w61 & w23.
		this.state.w120 = this.state.w61 & (this.state.w107 ^ -1);
		this.state.w114 = this.state.w31 & (this.state.w120 ^ -1);
		this.state.w92 = this.state.w15 & (this.state.w107 ^ -1);
		// w107 ^ (w15 & ~w107) reduces to w107 | w15.
		this.state.w92 = this.state.w107 ^ this.state.w92;
		this.state.w67 = this.state.w61 & this.state.w23;
		this.state.w87 = this.state.w67 ^ this.state.w15;
		this.state.w68 = this.state.w87 ^ this.state.w68;
		this.state.w87 = this.state.w87 & this.state.w31;
		this.state.w160 = this.state.w15 & this.state.w61;
		this.state.w162 = this.state.w15 & (this.state.w61 ^ -1);
		this.state.w162 = this.state.w162 & this.state.w31;
		this.state.w162 = this.state.w140 ^ this.state.w162;
		this.state.w162 = this.state.w7 & (this.state.w162 ^ -1);
		this.state.w140 = this.state.w15 & (this.state.w61 ^ -1);
		this.state.w140 = this.state.w107 ^ this.state.w140;
		this.state.w107 = this.state.w15 & this.state.w61;
		this.state.w107 = this.state.w67 ^ this.state.w107;
		this.state.w116 = this.state.w107 & this.state.w31;
		this.state.w97 = this.state.w107 & (this.state.w31 ^ -1);
		// w107 ^ (w107 & ~w31) reduces to w107 & w31, the same value as w116 above; it is then
		// masked by w7 and OR-ed with w39.
		this.state.w97 = this.state.w107 ^ this.state.w97;
		this.state.w97 = this.state.w7 & this.state.w97;
		this.state.w97 = this.state.w39 | this.state.w97;
		this.state.w107 = this.state.w15 & this.state.w61;
		this.state.w139 = this.state.w15 & (this.state.w61 ^ -1);
		this.state.w139 = this.state.w67 ^ this.state.w139;
		this.state.w139 = this.state.w139 & this.state.w31;
		this.state.w139 = this.state.w133 ^ this.state.w139;
		this.state.w139 = this.state.w7 & this.state.w139;
		// w133 = w23 ^ w61 is consumed by the statements down to the w136 update and then replaced
		// by w23 & ~w61.
		this.state.w133 = this.state.w23 ^ this.state.w61;
		this.state.w107 = this.state.w133 ^ this.state.w107;
		this.state.w107 = this.state.w107 & (this.state.w31 ^ -1);
		this.state.w107 = this.state.w140 ^ this.state.w107;
		this.state.w67 = this.state.w15 & (this.state.w133 ^ -1);
		this.state.w67 = this.state.w67 & this.state.w31;
		this.state.w141 = this.state.w133 ^ this.state.w141;
		this.state.w116 = this.state.w141 ^ this.state.w116;
		this.state.w116 = this.state.w7 & this.state.w116;
		this.state.w116 = this.state.w68 ^ this.state.w116;
		this.state.w87 = this.state.w133 ^ this.state.w87;
		this.state.w136 = this.state.w87 ^ this.state.w136;
		// w87 = w61 & ~w110 is held until it joins the w95 term in the w53 block.
		this.state.w87 = this.state.w61 & (this.state.w110 ^ -1);
		this.state.w133 = this.state.w23 & (this.state.w61 ^ -1);
		this.state.w68 = this.state.w31 & (this.state.w133 ^ -1);
		this.state.w68 = this.state.w140 ^ this.state.w68;
		this.state.w68 = this.state.w7 & this.state.w68;
		this.state.w152 = this.state.w133 ^ this.state.w152;
		this.state.w140 = this.state.w31 & (this.state.w152 ^ -1);
		this.state.w140 = this.state.w120 ^ this.state.w140;
		this.state.w68 = this.state.w140 ^ this.state.w68;
		this.state.w68 = this.state.w68 & (this.state.w39 ^ -1);
		this.state.w68 = this.state.w116 ^ this.state.w68;
		this.state.w50 = this.state.w68 ^ this.state.w50;
		this.state.w152 = this.state.w31 & (this.state.w152 ^ -1);
		this.state.w152 = this.state.w92 ^ this.state.w152;
		this.state.w162 = this.state.w152 ^ this.state.w162;
		// With w133 = w23 & ~w61, w133 | w61 reduces to w23 | w61.
		this.state.w152 = this.state.w133 | this.state.w61;
		this.state.w160 = this.state.w152 ^ this.state.w160;
		this.state.w122 = this.state.w160 ^ this.state.w122;
		this.state.w122 = this.state.w7 & this.state.w122;
		this.state.w122 = this.state.w114 ^ this.state.w122;
		this.state.w122 = this.state.w122 | this.state.w39;
		// w136 is read with the value it just received from w87; it is rewritten as scratch in the
		// w51 block, so this is the last read of that value. The incoming w28 is XORed in to
		// finish w122.
		this.state.w122 = this.state.w136 ^ this.state.w122;
		this.state.w122 = this.state.w122 ^ this.state.w28;
		this.state.w85 = this.state.w152 ^ this.state.w85;
		this.state.w67 = this.state.w85 ^ this.state.w67;
		this.state.w139 = this.state.w67 ^ this.state.w139;
		this.state.w139 = this.state.w139 & (this.state.w39 ^ -1);
		this.state.w139 = this.state.w162 ^ this.state.w139;
		// Statements above that read w54 saw its incoming value; the later split by the new w0
		// reads this updated one.
		this.state.w54 = this.state.w139 ^ this.state.w54;
		this.state.w139 = this.state.w15 & this.state.w133;
		// w133 ^ (w15 & w133) reduces to w133 & ~w15; masked by w7 and combined with w107, it
		// updates w97 before w97 is folded into w32.
		this.state.w139 = this.state.w133 ^ this.state.w139;
		this.state.w139 = this.state.w7 & (this.state.w139 ^ -1);
		this.state.w139 = this.state.w107 ^ this.state.w139;
		this.state.w97 = this.state.w139 ^ this.state.w97;
		this.state.w32 = this.state.w97 ^ this.state.w32;
		// w108 has been read unchanged by the earlier w30 blocks; here it is rewritten and folded
		// through w71 and w75 into w55.
		this.state.w108 = this.state.w108 & (this.state.w30 ^ -1);
		this.state.w108 = this.state.w60 ^ this.state.w108;
		this.state.w108 = this.state.w108 & this.state.w38;
		this.state.w108 = this.state.w6 | this.state.w108;
		this.state.w108 = this.state.w71 ^ this.state.w108;
		this.state.w75 = this.state.w108 ^ this.state.w75;
		this.state.w55 = this.state.w75 ^ this.state.w55;
		// w48 keeps its bits where w55 is 0, while w91 keeps the bits of w55 where w91 is 0, so
		// the two are masked from opposite sides.
		this.state.w48 = this.state.w48 & (this.state.w55 ^ -1);
		this.state.w91 = this.state.w55 & (this.state.w91 ^ -1);
		this.state.w75 = this.state.w30 | this.state.w60;
		this.state.w75 = this.state.w38 & (this.state.w75 ^ -1);
		this.state.w65 = this.state.w75 ^ this.state.w65;
		this.state.w65 = this.state.w14 & this.state.w65;
		this.state.w65 = this.state.w59 ^ this.state.w65;
		this.state.w51 = this.state.w65 ^ this.state.w51;
		this.state.w142 = this.state.w51 ^ this.state.w142;
		this.state.w65 = this.state.w5 | this.state.w51;
		this.state.w59 = this.state.w27 | this.state.w65;
		this.state.w59 = this.state.w121 | this.state.w59;
		this.state.w65 = this.state.w27 | this.state.w65;
		// With w75 = w51 & ~w5, the later w51 & ~w75 reduces to w51 & w5: a lane with w51=1, w5=1
		// has w75=0 and gives 1.
		this.state.w75 = this.state.w51 & (this.state.w5 ^ -1);
		this.state.w108 = this.state.w75 & (this.state.w27 ^ -1);
		this.state.w71 = this.state.w75 & (this.state.w121 ^ -1);
		this.state.w97 = this.state.w75 ^ this.state.w27;
		this.state.w97 = this.state.w97 ^ this.state.w121;
		this.state.w139 = this.state.w51 & (this.state.w75 ^ -1);
		this.state.w107 = this.state.w121 | this.state.w139;
		this.state.w107 = this.state.w51 ^ this.state.w107;
		this.state.w133 = this.state.w139 ^ this.state.w27;
		this.state.w133 = this.state.w133 & (this.state.w121 ^ -1);
		this.state.w133 = this.state.w157 ^ this.state.w133;
		this.state.w65 = this.state.w139 ^ this.state.w65;
		this.state.w65 = this.state.w65 & (this.state.w121 ^ -1);
		this.state.w65 = this.state.w51 ^ this.state.w65;
		this.state.w139 = this.state.w75 & (this.state.w27 ^ -1);
		this.state.w157 = this.state.w27 | this.state.w75;
		this.state.w76 = this.state.w157 ^ this.state.w76;
		this.state.w157 = this.state.w51 & (this.state.w27 ^ -1);
		this.state.w162 = this.state.w51 & this.state.w5;
		this.state.w67 = this.state.w5 ^ this.state.w51;
		this.state.w85 = this.state.w67 & (this.state.w27 ^ -1);
		this.state.w85 = this.state.w162 ^ this.state.w85;
		this.state.w161 = this.state.w85 ^ this.state.w161;
		this.state.w85 = this.state.w67 & (this.state.w27 ^ -1);
		this.state.w85 = this.state.w75 ^ this.state.w85;
		this.state.w157 = this.state.w67 ^ this.state.w157;
		this.state.w157 = this.state.w121 | this.state.w157;
		// w75 is reset to w5 & ~w51 after its earlier value was consumed, so w75 | w51 further
		// down reduces to w5 | w51.
		this.state.w75 = this.state.w5 & (this.state.w51 ^ -1);
		this.state.w162 = this.state.w27 | this.state.w75;
		this.state.w162 = this.state.w67 ^ this.state.w162;
		this.state.w157 = this.state.w162 ^ this.state.w157;
		this.state.w162 = this.state.w27 | this.state.w75;
		this.state.w162 = this.state.w5 ^ this.state.w162;
		this.state.w152 = this.state.w121 | this.state.w162;
		this.state.w71 = this.state.w162 ^ this.state.w71;
		this.state.w162 = this.state.w75 | this.state.w51;
		// w162 & ~w27 is computed three times into w136, and each time w136 is finished into a
		// different result (w130 and w59, then w152, then the w136 output), so each recomputation
		// replaces a value already consumed.
		this.state.w136 = this.state.w162 & (this.state.w27 ^ -1);
		this.state.w130 = this.state.w136 ^ this.state.w130;
		this.state.w59 = this.state.w136 ^ this.state.w59;
		this.state.w136 = this.state.w162 & (this.state.w27 ^ -1);
		this.state.w136 = this.state.w51 ^ this.state.w136;
		this.state.w152 = this.state.w136 ^ this.state.w152;
		this.state.w136 = this.state.w162 & (this.state.w27 ^ -1);
		this.state.w136 = this.state.w67 ^ this.state.w136;
		this.state.w136 = this.state.w121 | this.state.w136;
		this.state.w139 = this.state.w162 ^ this.state.w139;
		this.state.w136 = this.state.w139 ^ this.state.w136;
		this.state.w139 = this.state.w75 & (this.state.w27 ^ -1);
		this.state.w139 = this.state.w67 ^ this.state.w139;
		this.state.w139 = this.state.w121 | this.state.w139;
		this.state.w139 = this.state.w142 ^ this.state.w139;
		this.state.w108 = this.state.w75 ^ this.state.w108;
		this.state.w108 = this.state.w108 ^ this.state.w121;
		// w1, w25 and w80 start from incoming words, including the incoming w33 and w63, giving
		// the term folded through w80 into w12.
		this.state.w1 = this.state.w17 & (this.state.w1 ^ -1);
		this.state.w25 = this.state.w1 & (this.state.w25 ^ -1);
		this.state.w25 = this.state.w33 & (this.state.w25 ^ -1);
		this.state.w80 = this.state.w25 ^ this.state.w80;
		this.state.w80 = this.state.w80 | this.state.w63;
		this.state.w80 = this.state.w103 ^ this.state.w80;
		this.state.w12 = this.state.w80 ^ this.state.w12;
		// With w12 fixed, this block combines it with w4, w101, w36, w112, w146, w20, w98, w104,
		// w129 and w28, whose incoming values are read before several become scratch; w112, for
		// instance, is replaced only after w63 is formed.
		this.state.w80 = this.state.w12 & (this.state.w101 ^ -1);
		this.state.w80 = this.state.w80 & (this.state.w36 ^ -1);
		this.state.w103 = this.state.w12 & this.state.w4;
		this.state.w103 = this.state.w20 ^ this.state.w103;
		this.state.w25 = this.state.w4 ^ this.state.w12;
		this.state.w33 = this.state.w12 & (this.state.w112 ^ -1);
		// w112 ^ (w12 & ~w112) reduces to w112 | w12.
		this.state.w33 = this.state.w112 ^ this.state.w33;
		this.state.w33 = this.state.w33 | this.state.w36;
		this.state.w1 = this.state.w12 & this.state.w4;
		this.state.w1 = this.state.w70 ^ this.state.w1;
		this.state.w70 = this.state.w12 & (this.state.w146 ^ -1);
		this.state.w70 = this.state.w112 ^ this.state.w70;
		this.state.w17 = this.state.w70 | this.state.w36;
		this.state.w17 = this.state.w25 ^ this.state.w17;
		this.state.w70 = this.state.w70 | this.state.w36;
		this.state.w70 = this.state.w1 ^ this.state.w70;
		this.state.w70 = this.state.w28 | this.state.w70;
		this.state.w1 = this.state.w12 & (this.state.w20 ^ -1);
		this.state.w1 = this.state.w98 ^ this.state.w1;
		this.state.w33 = this.state.w1 ^ this.state.w33;
		this.state.w104 = this.state.w12 & this.state.w104;
		this.state.w104 = this.state.w36 | this.state.w104;
		this.state.w1 = this.state.w12 & (this.state.w4 ^ -1);
		this.state.w1 = this.state.w146 ^ this.state.w1;
		this.state.w104 = this.state.w1 ^ this.state.w104;
		this.state.w70 = this.state.w104 ^ this.state.w70;
		this.state.w129 = this.state.w12 & (this.state.w129 ^ -1);
		this.state.w129 = this.state.w101 ^ this.state.w129;
		this.state.w80 = this.state.w129 ^ this.state.w80;
		this.state.w129 = this.state.w12 & (this.state.w146 ^ -1);
		this.state.w129 = this.state.w129 & (this.state.w36 ^ -1);
		this.state.w129 = this.state.w103 ^ this.state.w129;
		this.state.w129 = this.state.w129 & (this.state.w28 ^ -1);
		this.state.w129 = this.state.w17 ^ this.state.w129;
		this.state.w146 = this.state.w12 & this.state.w146;
		this.state.w146 = this.state.w112 ^ this.state.w146;
		this.state.w77 = this.state.w146 ^ this.state.w77;
		this.state.w77 = this.state.w28 | this.state.w77;
		this.state.w77 = this.state.w33 ^ this.state.w77;
		// w58 is read unchanged three times: here with w77 to form w63, later with the reverse
		// mask to form w53, and against w88 to form w49, before w58 itself becomes the w35 term.
		// In a lane with w58=1, w77=0 this gives w33 = 1 ^ w70, while the w53 form reduces to w70
		// alone in that lane.
		this.state.w33 = this.state.w58 & (this.state.w77 ^ -1);
		this.state.w33 = this.state.w70 ^ this.state.w33;
		this.state.w63 = this.state.w33 ^ this.state.w63;
		// w33 is reused as w31 & ~w63; the block on w63 with w31, w39, w55, w47 and w89 folds its
		// results into w12, w30, w26, w40, w8, w60 and w10.
		this.state.w33 = this.state.w31 & (this.state.w63 ^ -1);
		this.state.w112 = this.state.w39 & (this.state.w33 ^ -1);
		this.state.w17 = this.state.w33 ^ this.state.w39;
		this.state.w17 = this.state.w17 & (this.state.w55 ^ -1);
		this.state.w103 = this.state.w39 & this.state.w33;
		this.state.w103 = this.state.w103 & (this.state.w55 ^ -1);
		this.state.w103 = this.state.w33 ^ this.state.w103;
		// With w33 = w31 & ~w63, w31 & ~w33 reduces to w31 & w63.
		this.state.w101 = this.state.w31 & (this.state.w33 ^ -1);
		this.state.w104 = this.state.w39 & (this.state.w101 ^ -1);
		// w101 ^ (w39 & ~w101) reduces to w101 | w39; w104 has to read w101 before the next
		// statement replaces it.
		this.state.w104 = this.state.w101 ^ this.state.w104;
		this.state.w101 = this.state.w39 & (this.state.w101 ^ -1);
		this.state.w101 = this.state.w55 | this.state.w101;
		this.state.w1 = this.state.w39 & (this.state.w33 ^ -1);
		this.state.w98 = this.state.w63 ^ this.state.w31;
		this.state.w25 = this.state.w39 & this.state.w98;
		this.state.w25 = this.state.w33 ^ this.state.w25;
		this.state.w142 = this.state.w39 & this.state.w98;
		this.state.w67 = this.state.w98 ^ this.state.w39;
		this.state.w67 = this.state.w67 & (this.state.w55 ^ -1);
		this.state.w112 = this.state.w98 ^ this.state.w112;
		this.state.w101 = this.state.w112 ^ this.state.w101;
		this.state.w98 = this.state.w39 & (this.state.w98 ^ -1);
		this.state.w98 = this.state.w33 ^ this.state.w98;
		this.state.w48 = this.state.w98 ^ this.state.w48;
		this.state.w48 = this.state.w47 & (this.state.w48 ^ -1);
		this.state.w98 = this.state.w63 & this.state.w31;
		this.state.w98 = this.state.w39 & this.state.w98;
		this.state.w98 = this.state.w31 ^ this.state.w98;
		this.state.w98 = this.state.w55 | this.state.w98;
		this.state.w33 = this.state.w39 & (this.state.w63 ^ -1);
		this.state.w98 = this.state.w33 ^ this.state.w98;
		// w63 & ~w124 is 0 where w63 is 0 and the complement of the w96-stage w124 where w63 is 1;
		// XOR the w96-stage w64 completes the second update of w12, so reads after this see a
		// different w12 than the block above.
		this.state.w124 = this.state.w63 & (this.state.w124 ^ -1);
		this.state.w124 = this.state.w64 ^ this.state.w124;
		this.state.w12 = this.state.w124 ^ this.state.w12;
		// This is the second update of w30: w164 from the w9 block, cleared where w63 is 1 and
		// XORed with w86, replaces the w30 used so far.
		this.state.w164 = this.state.w164 & (this.state.w63 ^ -1);
		this.state.w164 = this.state.w86 ^ this.state.w164;
		this.state.w30 = this.state.w164 ^ this.state.w30;
		this.state.w164 = this.state.w63 | this.state.w31;
		this.state.w118 = this.state.w164 ^ this.state.w118;
		this.state.w124 = this.state.w55 & (this.state.w118 ^ -1);
		this.state.w124 = this.state.w104 ^ this.state.w124;
		this.state.w124 = this.state.w47 & (this.state.w124 ^ -1);
		this.state.w118 = this.state.w55 | this.state.w118;
		this.state.w64 = this.state.w55 & (this.state.w164 ^ -1);
		this.state.w64 = this.state.w112 ^ this.state.w64;
		this.state.w64 = this.state.w47 & this.state.w64;
		this.state.w112 = this.state.w39 & this.state.w63;
		this.state.w111 = this.state.w63 & (this.state.w111 ^ -1);
		this.state.w111 = this.state.w86 ^ this.state.w111;
		this.state.w26 = this.state.w111 ^ this.state.w26;
		this.state.w111 = this.state.w50 & this.state.w26;
		this.state.w86 = this.state.w34 ^ this.state.w26;
		this.state.w33 = this.state.w34 & this.state.w26;
		this.state.w162 = this.state.w34 & (this.state.w26 ^ -1);
		// w26 | (w34 & ~w26) equals w26 | w34, the value w92 also takes; with w86 = w34 ^ w26, w33
		// = w34 & w26 and w160 = w26 & ~w34 these are the w34/w26 terms the w105 block reads, and
		// none is reassigned before then.
		this.state.w114 = this.state.w26 | this.state.w162;
		this.state.w160 = this.state.w26 & (this.state.w34 ^ -1);
		this.state.w92 = this.state.w26 | this.state.w34;
		this.state.w68 = this.state.w39 & (this.state.w63 ^ -1);
		// w63 ^ (w39 & ~w63) reduces to w63 | w39.
		this.state.w68 = this.state.w63 ^ this.state.w68;
		this.state.w116 = this.state.w68 & (this.state.w55 ^ -1);
		this.state.w158 = this.state.w63 & this.state.w158;
		this.state.w158 = this.state.w18 ^ this.state.w158;
		this.state.w40 = this.state.w158 ^ this.state.w40;
		this.state.w123 = this.state.w63 ^ this.state.w123;
		this.state.w91 = this.state.w123 ^ this.state.w91;
		this.state.w67 = this.state.w123 ^ this.state.w67;
		this.state.w67 = this.state.w47 & this.state.w67;
		this.state.w67 = this.state.w91 ^ this.state.w67;
		this.state.w91 = this.state.w63 & (this.state.w31 ^ -1);
		this.state.w142 = this.state.w91 ^ this.state.w142;
		this.state.w17 = this.state.w142 ^ this.state.w17;
		this.state.w48 = this.state.w17 ^ this.state.w48;
		this.state.w125 = this.state.w91 ^ this.state.w125;
		this.state.w125 = this.state.w125 & (this.state.w55 ^ -1);
		this.state.w125 = this.state.w25 ^ this.state.w125;
		this.state.w125 = this.state.w47 & this.state.w125;
		this.state.w125 = this.state.w103 ^ this.state.w125;
		// The OR with w89 sets to 1 the lanes where w89 is 1 before the w112 term is XORed in and
		// the result folded into w8.
		this.state.w125 = this.state.w89 | this.state.w125;
		this.state.w112 = this.state.w91 ^ this.state.w112;
		this.state.w112 = this.state.w47 & (this.state.w112 ^ -1);
		this.state.w112 = this.state.w101 ^ this.state.w112;
		this.state.w125 = this.state.w112 ^ this.state.w125;
		this.state.w8 = this.state.w125 ^ this.state.w8;
		this.state.w125 = this.state.w39 & this.state.w91;
		// w91 ^ (w39 & w91) reduces to w91 & ~w39; the term is finished through w124 and the
		// unchanged w58.
		this.state.w125 = this.state.w91 ^ this.state.w125;
		this.state.w125 = this.state.w125 & (this.state.w55 ^ -1);
		this.state.w125 = this.state.w164 ^ this.state.w125;
		this.state.w124 = this.state.w125 ^ this.state.w124;
		this.state.w124 = this.state.w124 & (this.state.w89 ^ -1);
		this.state.w124 = this.state.w48 ^ this.state.w124;
		this.state.w124 = this.state.w124 ^ this.state.w58;
		this.state.w1 = this.state.w91 ^ this.state.w1;
		this.state.w116 = this.state.w1 ^ this.state.w116;
		this.state.w64 = this.state.w116 ^ this.state.w64;
		// With w91 = w63 & ~w31, w31 | w91 reduces to w31 | w63.
		this.state.w91 = this.state.w31 | this.state.w91;
		this.state.w116 = this.state.w91 ^ this.state.w39;
		this.state.w116 = this.state.w116 & (this.state.w55 ^ -1);
		this.state.w116 = this.state.w68 ^ this.state.w116;
		this.state.w116 = this.state.w47 & (this.state.w116 ^ -1);
		this.state.w116 = this.state.w98 ^ this.state.w116;
		this.state.w116 = this.state.w89 | this.state.w116;
		this.state.w116 = this.state.w67 ^ this.state.w116;
		this.state.w60 = this.state.w116 ^ this.state.w60;
		// w60 ^ (w30 | w60) reduces to w30 & ~w60. w67, w68 and w48 all take w60 & ~w30, read with
		// the second w30 and the new w60, and each is finished later in a different term.
		this.state.w116 = this.state.w30 | this.state.w60;
		this.state.w116 = this.state.w60 ^ this.state.w116;
		this.state.w67 = this.state.w60 & (this.state.w30 ^ -1);
		this.state.w98 = this.state.w60 & (this.state.w122 ^ -1);
		this.state.w68 = this.state.w60 & (this.state.w30 ^ -1);
		this.state.w1 = this.state.w30 | this.state.w60;
		this.state.w48 = this.state.w60 & (this.state.w30 ^ -1);
		this.state.w91 = this.state.w39 & this.state.w91;
		this.state.w91 = this.state.w164 ^ this.state.w91;
		this.state.w118 = this.state.w91 ^ this.state.w118;
		this.state.w118 = this.state.w47 & this.state.w118;
		this.state.w91 = this.state.w55 | this.state.w91;
		this.state.w91 = this.state.w104 ^ this.state.w91;
		this.state.w118 = this.state.w91 ^ this.state.w118;
		this.state.w118 = this.state.w118 & (this.state.w89 ^ -1);
		this.state.w118 = this.state.w64 ^ this.state.w118;
		this.state.w10 = this.state.w118 ^ this.state.w10;
		this.state.w77 = this.state.w77 & (this.state.w58 ^ -1);
		this.state.w77 = this.state.w70 ^ this.state.w77;
		this.state.w53 = this.state.w77 ^ this.state.w53;
		// The block on w53 uses the masks built earlier from w29 and w45 (w78, w110, w145, w94,
		// w95) together with w37, w61 and w7, and folds its results into w2 and w4.
		this.state.w77 = this.state.w29 ^ this.state.w53;
		this.state.w77 = this.state.w77 & (this.state.w37 ^ -1);
		this.state.w70 = this.state.w53 & this.state.w110;
		this.state.w70 = this.state.w70 & (this.state.w37 ^ -1);
		this.state.w118 = this.state.w53 & this.state.w145;
		this.state.w118 = this.state.w78 ^ this.state.w118;
		this.state.w118 = this.state.w118 & (this.state.w37 ^ -1);
		// w78 ^ (w53 & w78) reduces to w78 & ~w53.
		this.state.w64 = this.state.w53 & this.state.w78;
		this.state.w64 = this.state.w78 ^ this.state.w64;
		this.state.w91 = this.state.w53 & (this.state.w29 ^ -1);
		this.state.w91 = this.state.w91 & this.state.w37;
		this.state.w104 = this.state.w53 & (this.state.w45 ^ -1);
		this.state.w113 = this.state.w104 ^ this.state.w113;
		this.state.w113 = this.state.w61 & this.state.w113;
		this.state.w104 = this.state.w53 & (this.state.w45 ^ -1);
		this.state.w104 = this.state.w94 ^ this.state.w104;
		this.state.w118 = this.state.w104 ^ this.state.w118;
		this.state.w113 = this.state.w118 ^ this.state.w113;
		// The OR with w7 sets the lanes where w7 is 1 before the w104 term is XORed in and the
		// result folded into w2.
		this.state.w113 = this.state.w113 | this.state.w7;
		this.state.w118 = this.state.w95 ^ this.state.w53;
		this.state.w118 = this.state.w118 ^ this.state.w37;
		this.state.w104 = this.state.w53 & (this.state.w29 ^ -1);
		this.state.w104 = this.state.w29 ^ this.state.w104;
		this.state.w164 = this.state.w104 & (this.state.w37 ^ -1);
		this.state.w164 = this.state.w78 ^ this.state.w164;
		this.state.w104 = this.state.w37 | this.state.w104;
		this.state.w104 = this.state.w53 ^ this.state.w104;
		this.state.w104 = this.state.w61 & this.state.w104;
		this.state.w104 = this.state.w164 ^ this.state.w104;
		this.state.w113 = this.state.w104 ^ this.state.w113;
		this.state.w2 = this.state.w113 ^ this.state.w2;
		this.state.w113 = this.state.w2 & (this.state.w149 ^ -1);
		this.state.w104 = this.state.w2 & (this.state.w149 ^ -1);
		this.state.w164 = this.state.w162 & this.state.w2;
		this.state.w164 = this.state.w10 | this.state.w164;
		this.state.w125 = this.state.w2 & (this.state.w149 ^ -1);
		// w2 ^ (w2 & ~w149) reduces to w2 & w149; w113, w104 and this w125 all start from the same
		// w2 & ~w149.
		this.state.w125 = this.state.w2 ^ this.state.w125;
		this.state.w112 = this.state.w86 & (this.state.w2 ^ -1);
		this.state.w101 = this.state.w2 & (this.state.w160 ^ -1);
		this.state.w101 = this.state.w101 & (this.state.w10 ^ -1);
		this.state.w103 = this.state.w53 & (this.state.w29 ^ -1);
		this.state.w103 = this.state.w110 ^ this.state.w103;
		this.state.w73 = this.state.w103 ^ this.state.w73;
		this.state.w73 = this.state.w61 & this.state.w73;
		this.state.w103 = this.state.w53 & this.state.w110;
		this.state.w103 = this.state.w78 ^ this.state.w103;
		this.state.w25 = this.state.w53 & this.state.w45;
		this.state.w91 = this.state.w25 ^ this.state.w91;
		this.state.w91 = this.state.w61 & this.state.w91;
		this.state.w91 = this.state.w70 ^ this.state.w91;
		this.state.w91 = this.state.w7 | this.state.w91;
		this.state.w25 = this.state.w37 | this.state.w25;
		this.state.w25 = this.state.w64 ^ this.state.w25;
		this.state.w73 = this.state.w25 ^ this.state.w73;
		this.state.w95 = this.state.w53 & this.state.w95;
		this.state.w95 = this.state.w29 ^ this.state.w95;
		this.state.w69 = this.state.w95 ^ this.state.w69;
		this.state.w69 = this.state.w61 & (this.state.w69 ^ -1);
		this.state.w145 = this.state.w145 ^ this.state.w53;
		this.state.w95 = this.state.w53 & (this.state.w110 ^ -1);
		this.state.w95 = this.state.w143 ^ this.state.w95;
		this.state.w95 = this.state.w37 & (this.state.w95 ^ -1);
		this.state.w95 = this.state.w103 ^ this.state.w95;
		// w87 still holds w61 & ~w110 from the w61 block; it joins the w95 term and w91 to
		// complete the word folded into w4, and is reused as w4 & w26 right after.
		this.state.w87 = this.state.w95 ^ this.state.w87;
		this.state.w91 = this.state.w87 ^ this.state.w91;
		this.state.w4 = this.state.w91 ^ this.state.w4;
		// The w4/w26/w50 block reads w12 after its second update and the new w4; it puts w50 &
		// w143 into w17, w142, w123 and w158, each then finished differently.
		this.state.w91 = this.state.w12 & this.state.w4;
		this.state.w87 = this.state.w4 & this.state.w26;
		this.state.w95 = this.state.w50 & this.state.w87;
		this.state.w111 = this.state.w87 ^ this.state.w111;
		this.state.w143 = this.state.w4 & (this.state.w26 ^ -1);
		// With w143 = w4 & ~w26, w4 & ~w143 reduces to w4 & w26.
		this.state.w25 = this.state.w4 & (this.state.w143 ^ -1);
		this.state.w64 = this.state.w50 & (this.state.w25 ^ -1);
		this.state.w70 = this.state.w50 & (this.state.w143 ^ -1);
		this.state.w17 = this.state.w50 & this.state.w143;
		this.state.w142 = this.state.w50 & this.state.w143;
		this.state.w123 = this.state.w50 & this.state.w143;
		this.state.w123 = this.state.w26 ^ this.state.w123;
		this.state.w95 = this.state.w143 ^ this.state.w95;
		this.state.w158 = this.state.w50 & this.state.w143;
		this.state.w143 = this.state.w50 & (this.state.w143 ^ -1);
		this.state.w143 = this.state.w26 ^ this.state.w143;
		this.state.w18 = this.state.w50 & (this.state.w4 ^ -1);
		// w4 ^ (w50 & ~w4) reduces to w4 | w50.
		this.state.w18 = this.state.w4 ^ this.state.w18;
		this.state.w140 = this.state.w26 ^ this.state.w4;
		this.state.w70 = this.state.w140 ^ this.state.w70;
		this.state.w120 = this.state.w50 & (this.state.w140 ^ -1);
		this.state.w120 = this.state.w87 ^ this.state.w120;
		this.state.w87 = this.state.w50 & this.state.w140;
		this.state.w87 = this.state.w25 ^ this.state.w87;
		this.state.w25 = this.state.w26 | this.state.w4;
		this.state.w158 = this.state.w25 ^ this.state.w158;
		this.state.w64 = this.state.w25 ^ this.state.w64;
		this.state.w141 = this.state.w50 & (this.state.w4 ^ -1);
		this.state.w141 = this.state.w140 ^ this.state.w141;
		this.state.w79 = this.state.w50 & (this.state.w4 ^ -1);
		this.state.w79 = this.state.w25 ^ this.state.w79;
		this.state.w25 = this.state.w26 & (this.state.w4 ^ -1);
		this.state.w147 = this.state.w50 & this.state.w25;
		this.state.w142 = this.state.w25 ^ this.state.w142;
		// With w25 = w26 & ~w4, w25 | w4 reduces to w26 | w4.
		this.state.w137 = this.state.w25 | this.state.w4;
		this.state.w128 = this.state.w50 & this.state.w137;
		this.state.w128 = this.state.w140 ^ this.state.w128;
		this.state.w131 = this.state.w50 & this.state.w137;
		this.state.w131 = this.state.w26 ^ this.state.w131;
		this.state.w154 = this.state.w53 & (this.state.w94 ^ -1);
		this.state.w154 = this.state.w78 ^ this.state.w154;
		this.state.w154 = this.state.w37 | this.state.w154;
		this.state.w154 = this.state.w103 ^ this.state.w154;
		this.state.w69 = this.state.w154 ^ this.state.w69;
		this.state.w69 = this.state.w69 & (this.state.w7 ^ -1);
		this.state.w69 = this.state.w73 ^ this.state.w69;
		this.state.w16 = this.state.w69 ^ this.state.w16;
		this.state.w69 = this.state.w16 & (this.state.w32 ^ -1);
		// w32 ^ (w16 & ~w32) reduces to w32 | w16; with w73, w154 and w103 this gives the basic
		// pairings of w16 and w32, and w73 and w154 are later narrowed by the new w0.
		this.state.w69 = this.state.w32 ^ this.state.w69;
		this.state.w73 = this.state.w16 & (this.state.w32 ^ -1);
		this.state.w154 = this.state.w32 ^ this.state.w16;
		this.state.w103 = this.state.w16 & this.state.w32;
		this.state.w94 = this.state.w53 & (this.state.w94 ^ -1);
		this.state.w94 = this.state.w110 ^ this.state.w94;
		this.state.w77 = this.state.w94 ^ this.state.w77;
		this.state.w94 = this.state.w61 & (this.state.w77 ^ -1);
		this.state.w94 = this.state.w118 ^ this.state.w94;
		this.state.w77 = this.state.w61 & this.state.w77;
		this.state.w118 = this.state.w45 ^ this.state.w53;
		this.state.w118 = this.state.w118 & (this.state.w37 ^ -1);
		this.state.w118 = this.state.w145 ^ this.state.w118;
		this.state.w77 = this.state.w118 ^ this.state.w77;
		this.state.w77 = this.state.w77 & (this.state.w7 ^ -1);
		this.state.w77 = this.state.w94 ^ this.state.w77;
		this.state.w22 = this.state.w77 ^ this.state.w22;
		this.state.w77 = this.state.w60 | this.state.w22;
		this.state.w48 = this.state.w77 ^ this.state.w48;
		this.state.w94 = this.state.w77 & (this.state.w60 ^ -1);
		this.state.w94 = this.state.w30 | this.state.w94;
		this.state.w118 = this.state.w22 & this.state.w60;
		this.state.w145 = this.state.w30 | this.state.w118;
		this.state.w145 = this.state.w77 ^ this.state.w145;
		this.state.w110 = this.state.w30 | this.state.w118;
		// With w118 = w22 & w60, w60 & ~w118 reduces to w60 & ~w22, which w132 combines with w30.
		this.state.w78 = this.state.w60 & (this.state.w118 ^ -1);
		this.state.w132 = this.state.w78 ^ this.state.w30;
		this.state.w68 = this.state.w22 ^ this.state.w68;
		this.state.w82 = this.state.w22 ^ this.state.w60;
		this.state.w81 = this.state.w30 | this.state.w82;
		this.state.w81 = this.state.w118 ^ this.state.w81;
		this.state.w102 = this.state.w82 & (this.state.w30 ^ -1);
		this.state.w102 = this.state.w77 ^ this.state.w102;
		this.state.w77 = this.state.w22 & (this.state.w60 ^ -1);
		this.state.w110 = this.state.w77 ^ this.state.w110;
		this.state.w56 = this.state.w77 & (this.state.w30 ^ -1);
		this.state.w56 = this.state.w60 ^ this.state.w56;
		this.state.w119 = this.state.w77 & (this.state.w30 ^ -1);
		this.state.w77 = this.state.w77 & (this.state.w30 ^ -1);
		this.state.w77 = this.state.w82 ^ this.state.w77;
		// w88 combines w146 and w80 from the w12 block with w28; w80 is then rebuilt from w58 and
		// w88 and folded into w49.
		this.state.w88 = this.state.w146 ^ this.state.w88;
		this.state.w88 = this.state.w28 | this.state.w88;
		this.state.w88 = this.state.w80 ^ this.state.w88;
		this.state.w80 = this.state.w58 & (this.state.w88 ^ -1);
		this.state.w80 = this.state.w129 ^ this.state.w80;
		this.state.w49 = this.state.w80 ^ this.state.w49;
		// w49 now selects among the terms built from w96: each is combined with w49 by OR or
		// AND-NOT, merged with a partner term and in several cases masked by w134, which still has
		// its incoming value, before being folded into w14, w0, w36 and w105.
		this.state.w138 = this.state.w49 | this.state.w138;
		this.state.w138 = this.state.w99 ^ this.state.w138;
		this.state.w138 = this.state.w134 | this.state.w138;
		this.state.w72 = this.state.w49 | this.state.w72;
		this.state.w72 = this.state.w127 ^ this.state.w72;
		this.state.w150 = this.state.w49 | this.state.w150;
		this.state.w150 = this.state.w66 ^ this.state.w150;
		this.state.w150 = this.state.w150 & (this.state.w134 ^ -1);
		this.state.w144 = this.state.w144 & (this.state.w49 ^ -1);
		this.state.w144 = this.state.w100 ^ this.state.w144;
		this.state.w74 = this.state.w49 | this.state.w74;
		this.state.w74 = this.state.w106 ^ this.state.w74;
		this.state.w74 = this.state.w134 | this.state.w74;
		this.state.w74 = this.state.w144 ^ this.state.w74;
		this.state.w14 = this.state.w74 ^ this.state.w14;
		this.state.w74 = this.state.w14 | this.state.w30;
		this.state.w144 = this.state.w1 & (this.state.w14 ^ -1);
		this.state.w155 = this.state.w49 | this.state.w155;
		this.state.w155 = this.state.w163 ^ this.state.w155;
		this.state.w138 = this.state.w155 ^ this.state.w138;
		this.state.w0 = this.state.w138 ^ this.state.w0;
		// With the new w0, w54 & ~w0 goes into w155, w163, w66, w127 and w99, and w54 & w0 into
		// w106 and w100; within these statements w127 and w100 are combined further with w30, and
		// w73 and w154 are narrowed by w0.
		this.state.w138 = this.state.w32 & (this.state.w0 ^ -1);
		this.state.w138 = this.state.w8 & (this.state.w138 ^ -1);
		this.state.w155 = this.state.w54 & (this.state.w0 ^ -1);
		this.state.w163 = this.state.w54 & (this.state.w0 ^ -1);
		this.state.w106 = this.state.w54 & this.state.w0;
		this.state.w100 = this.state.w54 & this.state.w0;
		this.state.w100 = this.state.w30 & (this.state.w100 ^ -1);
		this.state.w66 = this.state.w54 & (this.state.w0 ^ -1);
		this.state.w73 = this.state.w0 & this.state.w73;
		this.state.w154 = this.state.w154 & (this.state.w0 ^ -1);
		this.state.w127 = this.state.w54 & (this.state.w0 ^ -1);
		this.state.w127 = this.state.w127 & this.state.w30;
		this.state.w99 = this.state.w54 & (this.state.w0 ^ -1);
		// w13 from the w96 stage is cleared where w49 is 1, takes w153, is OR-ed with w134 and
		// takes w72 before being folded into w36.
		this.state.w13 = this.state.w13 & (this.state.w49 ^ -1);
		this.state.w13 = this.state.w153 ^ this.state.w13;
		this.state.w13 = this.state.w134 | this.state.w13;
		this.state.w13 = this.state.w72 ^ this.state.w13;
		this.state.w36 = this.state.w13 ^ this.state.w36;
		this.state.w151 = this.state.w151 & (this.state.w49 ^ -1);
		this.state.w151 = this.state.w126 ^ this.state.w151;
		this.state.w150 = this.state.w151 ^ this.state.w150;
		this.state.w105 = this.state.w150 ^ this.state.w105;
		// The w105 block reads the w34/w26 terms, w2 and w10, and leaves w112, w162, w101, w13,
		// w150, w33, w151 and w164 as partial results; the w135 masks below finish them.
		this.state.w150 = this.state.w105 & this.state.w160;
		this.state.w150 = this.state.w150 & (this.state.w2 ^ -1);
		this.state.w151 = this.state.w160 ^ this.state.w105;
		this.state.w151 = this.state.w2 | this.state.w151;
		this.state.w126 = this.state.w105 & this.state.w34;
		this.state.w126 = this.state.w33 ^ this.state.w126;
		this.state.w33 = this.state.w126 & (this.state.w2 ^ -1);
		this.state.w13 = this.state.w105 & this.state.w114;
		this.state.w13 = this.state.w2 | this.state.w13;
		this.state.w72 = this.state.w105 & (this.state.w92 ^ -1);
		this.state.w72 = this.state.w86 ^ this.state.w72;
		this.state.w112 = this.state.w72 ^ this.state.w112;
		this.state.w112 = this.state.w112 & (this.state.w10 ^ -1);
		this.state.w112 = this.state.w150 ^ this.state.w112;
		this.state.w150 = this.state.w105 & (this.state.w34 ^ -1);
		this.state.w150 = this.state.w86 ^ this.state.w150;
		this.state.w13 = this.state.w150 ^ this.state.w13;
		this.state.w150 = this.state.w105 & this.state.w34;
		// w34 ^ (w105 & w34) reduces to w34 & ~w105.
		this.state.w150 = this.state.w34 ^ this.state.w150;
		this.state.w150 = this.state.w2 | this.state.w150;
		this.state.w162 = this.state.w105 & this.state.w162;
		this.state.w151 = this.state.w162 ^ this.state.w151;
		this.state.w151 = this.state.w151 | this.state.w10;
		this.state.w162 = this.state.w105 & this.state.w34;
		this.state.w162 = this.state.w160 ^ this.state.w162;
		this.state.w162 = this.state.w162 & (this.state.w2 ^ -1);
		this.state.w162 = this.state.w126 ^ this.state.w162;
		this.state.w162 = this.state.w162 & (this.state.w10 ^ -1);
		this.state.w162 = this.state.w13 ^ this.state.w162;
		this.state.w13 = this.state.w2 | this.state.w105;
		this.state.w13 = this.state.w10 & this.state.w13;
		this.state.w126 = this.state.w105 & (this.state.w86 ^ -1);
		this.state.w126 = this.state.w34 ^ this.state.w126;
		this.state.w153 = this.state.w2 | this.state.w126;
		this.state.w80 = this.state.w105 & (this.state.w34 ^ -1);
		this.state.w80 = this.state.w2 | this.state.w80;
		this.state.w80 = this.state.w126 ^ this.state.w80;
		this.state.w92 = this.state.w105 & (this.state.w92 ^ -1);
		this.state.w92 = this.state.w160 ^ this.state.w92;
		this.state.w126 = this.state.w105 & this.state.w160;
		this.state.w126 = this.state.w26 ^ this.state.w126;
		this.state.w126 = this.state.w2 | this.state.w126;
		this.state.w126 = this.state.w72 ^ this.state.w126;
		this.state.w101 = this.state.w126 ^ this.state.w101;
		this.state.w126 = this.state.w105 & (this.state.w26 ^ -1);
		this.state.w126 = this.state.w86 ^ this.state.w126;
		this.state.w150 = this.state.w126 ^ this.state.w150;
		this.state.w13 = this.state.w150 ^ this.state.w13;
		this.state.w150 = this.state.w10 | this.state.w150;
		this.state.w150 = this.state.w80 ^ this.state.w150;
		this.state.w33 = this.state.w126 ^ this.state.w33;
		this.state.w33 = this.state.w33 | this.state.w10;
		this.state.w33 = this.state.w92 ^ this.state.w33;
		this.state.w92 = this.state.w105 & (this.state.w160 ^ -1);
		this.state.w92 = this.state.w34 ^ this.state.w92;
		this.state.w92 = this.state.w92 & (this.state.w2 ^ -1);
		this.state.w151 = this.state.w92 ^ this.state.w151;
		this.state.w114 = this.state.w105 & this.state.w114;
		this.state.w114 = this.state.w160 ^ this.state.w114;
		this.state.w153 = this.state.w114 ^ this.state.w153;
		this.state.w164 = this.state.w153 ^ this.state.w164;
		// The last read of the incoming w58 has happened by now, so it can be replaced by w88 &
		// ~w58 ^ w129 and folded into w35.
		this.state.w58 = this.state.w88 & (this.state.w58 ^ -1);
		this.state.w58 = this.state.w129 ^ this.state.w58;
		this.state.w35 = this.state.w58 ^ this.state.w35;
		this.state.w161 = this.state.w35 | this.state.w161;
		this.state.w161 = this.state.w133 ^ this.state.w161;
		this.state.w161 = this.state.w161 & this.state.w43;
		// w65 and w75 from the w51 block are finished here with w35, w108 and w97 and left in the
		// state.
		this.state.w65 = this.state.w65 & (this.state.w35 ^ -1);
		this.state.w65 = this.state.w108 ^ this.state.w65;
		this.state.w75 = this.state.w35 | this.state.w75;
		this.state.w75 = this.state.w97 ^ this.state.w75;
		this.state.w97 = this.state.w19 & (this.state.w35 ^ -1);
		// With w97 = w19 & ~w35, w19 & ~w97 reduces to w19 & w35.
		this.state.w108 = this.state.w19 & (this.state.w97 ^ -1);
		this.state.w133 = this.state.w3 | this.state.w108;
		// w27 | w108 goes into both w58 and w108: w108 is narrowed by w57 at once, while the copy
		// in w58 is kept for the later update with w35 & ~w19.
		this.state.w58 = this.state.w27 | this.state.w108;
		this.state.w108 = this.state.w27 | this.state.w108;
		this.state.w108 = this.state.w57 & this.state.w108;
		this.state.w129 = this.state.w97 & (this.state.w27 ^ -1);
		// w97 ^ (w97 & ~w27) reduces to w97 & w27.
		this.state.w129 = this.state.w97 ^ this.state.w129;
		this.state.w129 = this.state.w57 & this.state.w129;
		this.state.w157 = this.state.w157 & (this.state.w35 ^ -1);
		this.state.w157 = this.state.w152 ^ this.state.w157;
		this.state.w161 = this.state.w157 ^ this.state.w161;
		// w6 absorbs w161, built from w35, w133, w43, w157 and w152; the statements above saw the
		// incoming w6, and those below the new one.
		this.state.w6 = this.state.w161 ^ this.state.w6;
		this.state.w161 = this.state.w6 | this.state.w122;
		// w122 ^ (w6 | w122) reduces to w6 & ~w122; w157 and w161 both take its w60 lanes.
		this.state.w161 = this.state.w122 ^ this.state.w161;
		this.state.w157 = this.state.w161 & this.state.w60;
		this.state.w161 = this.state.w161 & this.state.w60;
		this.state.w152 = this.state.w60 & (this.state.w6 ^ -1);
		this.state.w152 = this.state.w52 & (this.state.w152 ^ -1);
		this.state.w88 = this.state.w6 | this.state.w122;
		this.state.w153 = this.state.w88 & (this.state.w60 ^ -1);
		this.state.w88 = this.state.w60 | this.state.w88;
		this.state.w114 = this.state.w35 ^ this.state.w27;
		this.state.w114 = this.state.w57 & this.state.w114;
		// w19 ^ (w57 & ~(x ^ w19)) with x = w35 & ~w27 selects w19 where w57 is 0 and ~x where w57
		// is 1: x=1, w19=0, w57=1 gives 0 ^ (1 & 0) = 0 = ~x.
		this.state.w160 = this.state.w35 & (this.state.w27 ^ -1);
		this.state.w160 = this.state.w19 ^ this.state.w160;
		this.state.w160 = this.state.w57 & (this.state.w160 ^ -1);
		this.state.w160 = this.state.w19 ^ this.state.w160;
		this.state.w160 = this.state.w3 | this.state.w160;
		this.state.w160 = this.state.w129 ^ this.state.w160;
		this.state.w160 = this.state.w160 & (this.state.w11 ^ -1);
		// w130 from the w51 block is OR-ed with w35, takes w59, is masked by the complement of w43
		// and takes w65 to form the word folded into w135.
		this.state.w130 = this.state.w35 | this.state.w130;
		this.state.w130 = this.state.w59 ^ this.state.w130;
		this.state.w130 = this.state.w43 & (this.state.w130 ^ -1);
		this.state.w130 = this.state.w65 ^ this.state.w130;
		this.state.w135 = this.state.w130 ^ this.state.w135;
		// w135 decides per lane which w105-block terms survive: each is cleared where w135 is 1
		// (AND-NOT) or set there (OR) before its partner is XORed in and the sum folded into w39,
		// w45, w134 and w33, the last also taking w43.
		this.state.w151 = this.state.w151 & (this.state.w135 ^ -1);
		this.state.w151 = this.state.w13 ^ this.state.w151;
		this.state.w39 = this.state.w151 ^ this.state.w39;
		this.state.w101 = this.state.w101 & (this.state.w135 ^ -1);
		this.state.w101 = this.state.w164 ^ this.state.w101;
		this.state.w45 = this.state.w101 ^ this.state.w45;
		this.state.w101 = this.state.w2 & (this.state.w135 ^ -1);
		this.state.w112 = this.state.w135 | this.state.w112;
		this.state.w112 = this.state.w162 ^ this.state.w112;
		this.state.w134 = this.state.w112 ^ this.state.w134;
		this.state.w33 = this.state.w135 | this.state.w33;
		this.state.w33 = this.state.w150 ^ this.state.w33;
		this.state.w33 = this.state.w33 ^ this.state.w43;
		this.state.w125 = this.state.w125 & (this.state.w135 ^ -1);
		// w76 receives its last update: OR with w35, XOR with w107 from the w61 block, then a mask
		// by w43.
		this.state.w76 = this.state.w35 | this.state.w76;
		this.state.w76 = this.state.w107 ^ this.state.w76;
		this.state.w76 = this.state.w76 & this.state.w43;
		// w159 absorbs w35 ^ w19; w150 and the next w159 are built from it and w57.
		this.state.w107 = this.state.w35 ^ this.state.w19;
		this.state.w159 = this.state.w107 ^ this.state.w159;
		this.state.w150 = this.state.w159 ^ this.state.w57;
		this.state.w159 = this.state.w57 | this.state.w159;
		this.state.w112 = this.state.w35 & (this.state.w19 ^ -1);
		this.state.w162 = this.state.w112 ^ this.state.w27;
		this.state.w162 = this.state.w162 ^ this.state.w57;
		this.state.w93 = this.state.w112 ^ this.state.w93;
		this.state.w108 = this.state.w93 ^ this.state.w108;
		this.state.w108 = this.state.w108 & (this.state.w3 ^ -1);
		this.state.w164 = this.state.w112 & (this.state.w27 ^ -1);
		this.state.w151 = this.state.w112 & (this.state.w27 ^ -1);
		this.state.w151 = this.state.w97 ^ this.state.w151;
		this.state.w58 = this.state.w112 ^ this.state.w58;
		// w57 & ~w58 is taken before w58 becomes w57 & w58, so the order of these statements
		// decides which form of w58 each result uses.
		this.state.w13 = this.state.w57 & (this.state.w58 ^ -1);
		this.state.w13 = this.state.w151 ^ this.state.w13;
		this.state.w108 = this.state.w13 ^ this.state.w108;
		this.state.w58 = this.state.w57 & this.state.w58;
		this.state.w13 = this.state.w35 & (this.state.w27 ^ -1);
		this.state.w13 = this.state.w97 ^ this.state.w13;
		this.state.w114 = this.state.w13 ^ this.state.w114;
		this.state.w114 = this.state.w114 & (this.state.w3 ^ -1);
		this.state.w13 = this.state.w35 & (this.state.w27 ^ -1);
		this.state.w13 = this.state.w57 & (this.state.w13 ^ -1);
		// The method ends after this; w151, w130 and every other field keep whatever their last
		// assignment left, and a later call reads those values wherever it reads a field before
		// assigning it, unless other code changes them in between.
		this.state.w151 = this.state.w27 | this.state.w35;
		this.state.w151 = this.state.w97 ^ this.state.w151;
		this.state.w130 = this.state.w151 | this.state.w57;
	}

}
