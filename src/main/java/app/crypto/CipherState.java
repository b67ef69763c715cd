/*
 * Holds a flat set of int words in three groups, prefixed s, slice and w, which the circuits in
 * this package read and write directly as fields. There is no constructor, accessor or copy
 * method, so a new instance starts with every word at 0. Each write is seen by the next circuit
 * run on the same instance. Because values are replaced in place, running the circuits in a
 * different order over one instance gives different words.
 */
package app.crypto;

/**
 * The shared words that the three circuits read and overwrite in place.
 */
final class CipherState {

	/**
	 * Every word is a 32-bit Java int, so arithmetic on it wraps modulo 2^32 and shifts past bit
	 * 31 drop bits instead of failing. A boolean circuit treats each word as 32 independent bits.
	 */
	int s0, s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11;
	int s13, s14, s15, s16, s17, s18, s19, s20, s21, s22, s23, s24;
	int s25, s26, s27, s28, s29, s31, s32, s33, s34, s35, s36, s37;
	int s38, s39, s40, s41, s42, s44, s45, s47, s48, s49, s50, s52;
	int s53, s54, s56, s57, s58, s59, s60, s61, s62, s63, s64, s65;
	int s66, s67, s68, s69, s70, s71, s72, s73, s74, s75, s76, s77;
	int s78, s79, s80, s81, s82, s84, s85, s86, s87, s88, s89, s91;
	int s92, s93, s94, s95, s96, s97, s98, s99, s100, s101, s102, s103;
	int s104, s105, s106, s107, s108, s110, s111, s112, s113, s114, s115, s116;
	int s117, s118, s119, s120, s121, s122, s123, s124, s125, s126, s127, s128;
	int s129, s130, s131, s132, s133, s134, s135, s136, s137, s138, s139, s140;
	int s141, s142, s143, s144, s145, s146, s147, s149, s150, s151, s152, s153;
	int s154, s155, s157, s158, s159, s160, s161, s162, s163, s164;

	/**
	 * The slice words are package-private like the rest, so only code in app.crypto can reach
	 * them. None is final, so any circuit may overwrite a word that another circuit set.
	 */
	int slice0, slice1, slice2, slice3, slice4, slice5, slice6, slice7, slice8, slice10, slice11, slice12;
	int slice13, slice14, slice15, slice17, slice18, slice19, slice20, slice21, slice23, slice24, slice26, slice27;
	int slice28, slice29, slice30, slice31, slice33, slice34, slice35, slice36, slice37, slice38, slice39, slice40;
	int slice41, slice42, slice43, slice44, slice45, slice47, slice48, slice49, slice50, slice51, slice52, slice53;
	int slice55, slice56, slice57, slice58, slice60, slice63, slice64, slice65, slice66, slice67, slice68, slice69;
	int slice70, slice71, slice72, slice73, slice74, slice76, slice78, slice81, slice82, slice83, slice84, slice85;
	int slice86, slice87, slice88, slice89, slice90, slice91, slice92, slice93, slice94, slice95, slice96, slice97;
	int slice98, slice99, slice100, slice101, slice102, slice104, slice105, slice108, slice109, slice110, slice111, slice112;
	int slice113, slice114, slice115, slice117, slice118, slice119, slice121, slice122, slice123, slice124, slice125, slice126;
	int slice127, slice128, slice130, slice131, slice132, slice133, slice134, slice135, slice136, slice137, slice138, slice139;
	int slice140, slice141, slice142, slice143, slice144, slice146, slice147, slice148, slice149, slice150, slice151, slice153;
	int slice154, slice155, slice156, slice157, slice158, slice160, slice161, slice162, slice163, slice164, slice165, slice166;
	int slice167, slice168, slice171, slice172, slice173, slice174, slice175, slice176, slice177, slice178, slice179, slice180;
	int slice181, slice182, slice183, slice184, slice185, slice186, slice187;

	/**
	 * A word read before any circuit has written it holds 0, the Java default for an int field,
	 * and never a value left over from another instance.
	 */
	int w0, w1, w2, w3, w4, w5, w6, w7, w8, w9, w10, w11;
	int w12, w13, w14, w15, w16, w17, w18, w19, w20, w22, w23, w25;
	int w26, w27, w28, w29, w30, w31, w32, w33, w34, w35, w36, w37;
	int w38, w39, w40, w41, w43, w45, w46, w47, w48, w49, w50, w51;
	int w52, w53, w54, w55, w56, w57, w58, w59, w60, w61, w62, w63;
	int w64, w65, w66, w67, w68, w69, w70, w71, w72, w73, w74, w75;
	int w76, w77, w78, w79, w80, w81, w82, w85, w86, w87, w88, w89;
	int w91, w92, w93, w94, w95, w96, w97, w98, w99, w100, w101, w102;
	int w103, w104, w105, w106, w107, w108, w110, w111, w112, w113, w114, w115;
	int w116, w118, w119, w120, w121, w122, w123, w124, w125, w126, w127, w128;
	int w129, w130, w131, w132, w133, w134, w135, w136, w137, w138, w139, w140;
	int w141, w142, w143, w144, w145, w146, w147, w149, w150, w151, w152, w153;
	int w154, w155, w157, w158, w159, w160, w161, w162, w163, w164;
}
