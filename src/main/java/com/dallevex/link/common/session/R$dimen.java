/*
 * Holds named int constants, one per dimension name, and nothing else: no methods, no instance
 * state and no way to create an instance. Each value is a distinct hexadecimal id. Within each run
 * of names the ids rise by one per declaration, in the order the names sort as text rather than as
 * numbers. Three runs appear: the compat_ names, the mtp_ names and the notification_ names, with
 * large jumps in id between runs. Callers read a field by name, and because every field is a
 * static final int set from a literal, the compiler copies its value into each caller's compiled
 * code.
 */
package com.dallevex.link.common.session;

/**
 * Final, so no subclass can add members under this type. The '$' in the simple name is a legal
 * identifier character, so source refers to the type as R$dimen. That is not the same as writing
 * R.dimen, which would name a nested type dimen inside a class R. A nested type like that would
 * also get the class-file name R$dimen, so the two cannot sit in the same package.
 */
public final class R$dimen {

	/**
	 * The private constructor, with its empty body, stops any code outside the class from creating
	 * an instance. The class declares no other constructor, so the type is only ever used for its
	 * static fields, and no caller ever holds an object of it.
	 */
	private R$dimen() {
	}

	/**
	 * This field opens the compat_ run: seven ids from 0x7f070078 to 0x7f07007e, one apart, in
	 * text order of the names. Each field is a constant variable, so a caller's compiled code
	 * holds the number, not a reference to this field. If a value here changes, callers compiled
	 * against the old value keep using the old number until they are recompiled too.
	 */
	public static final int	compat_button_inset_horizontal_material		= 0x7f070078;

	/**
	 * horizontal sorts before vertical because 'h' comes before 'v', which is why this id is
	 * 0x7f070079, one above the horizontal inset. The padding pair below follows the same rule:
	 * 'i' in inset sorts before 'p' in padding, so both inset ids come first.
	 */
	public static final int	compat_button_inset_vertical_material		= 0x7f070079;

	/**
	 * 0x7f07007a is two above the first compat_ id. The padding pair takes the third and fourth
	 * slots because compat_button_inset sorts before compat_button_padding. The ids are
	 * consecutive, so there is no free id between two neighbours for a new name.
	 */
	public static final int	compat_button_padding_horizontal_material	= 0x7f07007a;

	public static final int	compat_button_padding_vertical_material		= 0x7f07007b;

	/**
	 * compat_control_ sorts after every compat_button_ name because 'c' comes after 'b' at the
	 * eighth character. So it takes id 0x7f07007c, the fifth in the run, which is the first id
	 * 0x7f070078 plus four.
	 */
	public static final int	compat_control_corner_material				= 0x7f07007c;

	/**
	 * compat_notification_ sorts after compat_control_ because 'n' comes after 'c'. Within the
	 * pair, max_height sorts before max_width ('h' before 'w'), giving 0x7f07007d here and
	 * 0x7f07007e on the next field. That last id ends the compat_ run.
	 */
	public static final int	compat_notification_large_icon_max_height	= 0x7f07007d;

	public static final int	compat_notification_large_icon_max_width	= 0x7f07007e;

	/**
	 * The mtp_ run starts here at 0x7f070ca2. That is 0xca2 minus 0x07e, or 3108, above the last
	 * compat_ id, so only the ids inside one run form a contiguous block. From here to mtp_n_dp15
	 * at 0x7f070f74 the run holds 0xf74 minus 0xca2 plus one, or 723 ids, with no gaps.
	 */
	public static final int	mtp_dp0										= 0x7f070ca2;

	/**
	 * A name that is a prefix of another sorts first. mtp_dp0 is a prefix of mtp_dp0_half, so the
	 * _half entry gets the very next id, 0x7f070ca3. The same holds for each whole-number name and
	 * its _half partner when no longer digit string sits between them.
	 */
	public static final int	mtp_dp0_half								= 0x7f070ca3;

	/**
	 * mtp_dp1 is 0x7f070ca4, but mtp_dp2 is 0x7f070d82, not 0x7f070ca5. Because the order is by
	 * text, every name that starts with mtp_dp1 followed by more characters falls between them:
	 * 221 ids in all. An id therefore cannot be found by adding a number to mtp_dp0's id; each
	 * must be read by its field name.
	 */
	public static final int	mtp_dp1										= 0x7f070ca4;

	/**
	 * mtp_dp10 comes right after mtp_dp1 (0x7f070ca5) and before mtp_dp11. The three-digit names
	 * mtp_dp100 to mtp_dp109, each with its _half, sort between "mtp_dp10" and "mtp_dp10_" because
	 * any digit sorts before the underscore. That puts 20 ids between mtp_dp10 and mtp_dp10_half.
	 */
	public static final int	mtp_dp10									= 0x7f070ca5;

	/**
	 * The first three-digit name, at 0x7f070ca6. Three-digit whole names here run from 100 to 360.
	 * Each one from 100 to 359 is directly followed by its _half entry, because nothing else
	 * shares its text prefix.
	 */
	public static final int	mtp_dp100									= 0x7f070ca6;

	/**
	 * 0x7f070ca7, one above mtp_dp100. Most three-digit pairs sit on an even id for the whole name
	 * and the next odd id for _half. mtp_dp100 is 0x...ca6 and this is 0x...ca7. The parity is a
	 * result of the order, not a rule callers can rely on.
	 */
	public static final int	mtp_dp100_half								= 0x7f070ca7;

	public static final int	mtp_dp101									= 0x7f070ca8;

	public static final int	mtp_dp101_half								= 0x7f070ca9;

	public static final int	mtp_dp102									= 0x7f070caa;

	public static final int	mtp_dp102_half								= 0x7f070cab;

	public static final int	mtp_dp103									= 0x7f070cac;

	public static final int	mtp_dp103_half								= 0x7f070cad;

	public static final int	mtp_dp104									= 0x7f070cae;

	public static final int	mtp_dp104_half								= 0x7f070caf;

	public static final int	mtp_dp105									= 0x7f070cb0;

	public static final int	mtp_dp105_half								= 0x7f070cb1;

	public static final int	mtp_dp106									= 0x7f070cb2;

	public static final int	mtp_dp106_half								= 0x7f070cb3;

	public static final int	mtp_dp107									= 0x7f070cb4;

	public static final int	mtp_dp107_half								= 0x7f070cb5;

	public static final int	mtp_dp108									= 0x7f070cb6;

	public static final int	mtp_dp108_half								= 0x7f070cb7;

	/**
	 * mtp_dp109 at 0x7f070cb8 is the last three-digit whole name under the mtp_dp10 prefix. Its
	 * _half comes next at 0x7f070cb9, and then the sort returns to the two-digit mtp_dp10_half.
	 */
	public static final int	mtp_dp109									= 0x7f070cb8;

	public static final int	mtp_dp109_half								= 0x7f070cb9;

	/**
	 * The underscore sorts after every digit. So mtp_dp10_half comes after mtp_dp109_half:
	 * 0x7f070cb9 there, 0x7f070cba here. Traced from mtp_dp10 at 0x7f070ca5: 0xca5 + 1 + 20 (ten
	 * three-digit pairs) = 0xcba. Each two-digit name from 10 to 35 frames its ten three-digit
	 * pairs in the same way.
	 */
	public static final int	mtp_dp10_half								= 0x7f070cba;

	/**
	 * mtp_dp11 is 0x7f070cbb, 22 above mtp_dp10 (0xcbb minus 0xca5 = 0x16). That step is the size
	 * of one block: the two-digit whole name, twenty three-digit entries and the two-digit _half.
	 * Consecutive two-digit names from 10 to 35 are each 22 ids apart, for example mtp_dp12 at
	 * 0x7f070cd1.
	 */
	public static final int	mtp_dp11									= 0x7f070cbb;

	public static final int	mtp_dp110									= 0x7f070cbc;

	public static final int	mtp_dp110_half								= 0x7f070cbd;

	public static final int	mtp_dp111									= 0x7f070cbe;

	public static final int	mtp_dp111_half								= 0x7f070cbf;

	public static final int	mtp_dp112									= 0x7f070cc0;

	public static final int	mtp_dp112_half								= 0x7f070cc1;

	public static final int	mtp_dp113									= 0x7f070cc2;

	public static final int	mtp_dp113_half								= 0x7f070cc3;

	public static final int	mtp_dp114									= 0x7f070cc4;

	public static final int	mtp_dp114_half								= 0x7f070cc5;

	public static final int	mtp_dp115									= 0x7f070cc6;

	public static final int	mtp_dp115_half								= 0x7f070cc7;

	public static final int	mtp_dp116									= 0x7f070cc8;

	public static final int	mtp_dp116_half								= 0x7f070cc9;

	public static final int	mtp_dp117									= 0x7f070cca;

	public static final int	mtp_dp117_half								= 0x7f070ccb;

	public static final int	mtp_dp118									= 0x7f070ccc;

	public static final int	mtp_dp118_half								= 0x7f070ccd;

	public static final int	mtp_dp119									= 0x7f070cce;

	public static final int	mtp_dp119_half								= 0x7f070ccf;

	/**
	 * mtp_dp11_half is 0x7f070cd0, which is mtp_dp11 plus 21, closing the block that holds
	 * mtp_dp110 to mtp_dp119_half. The next id, 0x7f070cd1, opens the mtp_dp12 block.
	 */
	public static final int	mtp_dp11_half								= 0x7f070cd0;

	/**
	 * 0x7f070cd1 is 0x7f070cbb + 22, following the block step. The mtp_dp12 block spans 0x7f070cd1
	 * to 0x7f070ce6, where mtp_dp12_half sits after mtp_dp129_half.
	 */
	public static final int	mtp_dp12									= 0x7f070cd1;

	public static final int	mtp_dp120									= 0x7f070cd2;

	public static final int	mtp_dp120_half								= 0x7f070cd3;

	public static final int	mtp_dp121									= 0x7f070cd4;

	public static final int	mtp_dp121_half								= 0x7f070cd5;

	public static final int	mtp_dp122									= 0x7f070cd6;

	public static final int	mtp_dp122_half								= 0x7f070cd7;

	public static final int	mtp_dp123									= 0x7f070cd8;

	public static final int	mtp_dp123_half								= 0x7f070cd9;

	public static final int	mtp_dp124									= 0x7f070cda;

	public static final int	mtp_dp124_half								= 0x7f070cdb;

	public static final int	mtp_dp125									= 0x7f070cdc;

	public static final int	mtp_dp125_half								= 0x7f070cdd;

	public static final int	mtp_dp126									= 0x7f070cde;

	public static final int	mtp_dp126_half								= 0x7f070cdf;

	public static final int	mtp_dp127									= 0x7f070ce0;

	public static final int	mtp_dp127_half								= 0x7f070ce1;

	public static final int	mtp_dp128									= 0x7f070ce2;

	public static final int	mtp_dp128_half								= 0x7f070ce3;

	public static final int	mtp_dp129									= 0x7f070ce4;

	public static final int	mtp_dp129_half								= 0x7f070ce5;

	public static final int	mtp_dp12_half								= 0x7f070ce6;

	public static final int	mtp_dp13									= 0x7f070ce7;

	public static final int	mtp_dp130									= 0x7f070ce8;

	public static final int	mtp_dp130_half								= 0x7f070ce9;

	public static final int	mtp_dp131									= 0x7f070cea;

	public static final int	mtp_dp131_half								= 0x7f070ceb;

	public static final int	mtp_dp132									= 0x7f070cec;

	public static final int	mtp_dp132_half								= 0x7f070ced;

	public static final int	mtp_dp133									= 0x7f070cee;

	public static final int	mtp_dp133_half								= 0x7f070cef;

	public static final int	mtp_dp134									= 0x7f070cf0;

	public static final int	mtp_dp134_half								= 0x7f070cf1;

	public static final int	mtp_dp135									= 0x7f070cf2;

	public static final int	mtp_dp135_half								= 0x7f070cf3;

	public static final int	mtp_dp136									= 0x7f070cf4;

	public static final int	mtp_dp136_half								= 0x7f070cf5;

	public static final int	mtp_dp137									= 0x7f070cf6;

	public static final int	mtp_dp137_half								= 0x7f070cf7;

	public static final int	mtp_dp138									= 0x7f070cf8;

	public static final int	mtp_dp138_half								= 0x7f070cf9;

	public static final int	mtp_dp139									= 0x7f070cfa;

	public static final int	mtp_dp139_half								= 0x7f070cfb;

	public static final int	mtp_dp13_half								= 0x7f070cfc;

	public static final int	mtp_dp14									= 0x7f070cfd;

	public static final int	mtp_dp140									= 0x7f070cfe;

	public static final int	mtp_dp140_half								= 0x7f070cff;

	/**
	 * mtp_dp141 is 0x7f070d00, and the id before it, for mtp_dp140_half, is 0x7f070cff. The low
	 * byte wraps from ff to 00 while the byte above it goes from 0c to 0d. So the low byte alone
	 * does not identify an entry, and comparing ids must use the whole int.
	 */
	public static final int	mtp_dp141									= 0x7f070d00;

	public static final int	mtp_dp141_half								= 0x7f070d01;

	public static final int	mtp_dp142									= 0x7f070d02;

	public static final int	mtp_dp142_half								= 0x7f070d03;

	public static final int	mtp_dp143									= 0x7f070d04;

	public static final int	mtp_dp143_half								= 0x7f070d05;

	public static final int	mtp_dp144									= 0x7f070d06;

	public static final int	mtp_dp144_half								= 0x7f070d07;

	public static final int	mtp_dp145									= 0x7f070d08;

	public static final int	mtp_dp145_half								= 0x7f070d09;

	public static final int	mtp_dp146									= 0x7f070d0a;

	public static final int	mtp_dp146_half								= 0x7f070d0b;

	public static final int	mtp_dp147									= 0x7f070d0c;

	public static final int	mtp_dp147_half								= 0x7f070d0d;

	public static final int	mtp_dp148									= 0x7f070d0e;

	public static final int	mtp_dp148_half								= 0x7f070d0f;

	public static final int	mtp_dp149									= 0x7f070d10;

	public static final int	mtp_dp149_half								= 0x7f070d11;

	public static final int	mtp_dp14_half								= 0x7f070d12;

	public static final int	mtp_dp15									= 0x7f070d13;

	public static final int	mtp_dp150									= 0x7f070d14;

	public static final int	mtp_dp150_half								= 0x7f070d15;

	public static final int	mtp_dp151									= 0x7f070d16;

	public static final int	mtp_dp151_half								= 0x7f070d17;

	public static final int	mtp_dp152									= 0x7f070d18;

	public static final int	mtp_dp152_half								= 0x7f070d19;

	public static final int	mtp_dp153									= 0x7f070d1a;

	public static final int	mtp_dp153_half								= 0x7f070d1b;

	public static final int	mtp_dp154									= 0x7f070d1c;

	public static final int	mtp_dp154_half								= 0x7f070d1d;

	public static final int	mtp_dp155									= 0x7f070d1e;

	public static final int	mtp_dp155_half								= 0x7f070d1f;

	public static final int	mtp_dp156									= 0x7f070d20;

	public static final int	mtp_dp156_half								= 0x7f070d21;

	public static final int	mtp_dp157									= 0x7f070d22;

	public static final int	mtp_dp157_half								= 0x7f070d23;

	public static final int	mtp_dp158									= 0x7f070d24;

	public static final int	mtp_dp158_half								= 0x7f070d25;

	public static final int	mtp_dp159									= 0x7f070d26;

	public static final int	mtp_dp159_half								= 0x7f070d27;

	public static final int	mtp_dp15_half								= 0x7f070d28;

	public static final int	mtp_dp16									= 0x7f070d29;

	public static final int	mtp_dp160									= 0x7f070d2a;

	public static final int	mtp_dp160_half								= 0x7f070d2b;

	public static final int	mtp_dp161									= 0x7f070d2c;

	public static final int	mtp_dp161_half								= 0x7f070d2d;

	public static final int	mtp_dp162									= 0x7f070d2e;

	public static final int	mtp_dp162_half								= 0x7f070d2f;

	public static final int	mtp_dp163									= 0x7f070d30;

	public static final int	mtp_dp163_half								= 0x7f070d31;

	public static final int	mtp_dp164									= 0x7f070d32;

	public static final int	mtp_dp164_half								= 0x7f070d33;

	public static final int	mtp_dp165									= 0x7f070d34;

	public static final int	mtp_dp165_half								= 0x7f070d35;

	public static final int	mtp_dp166									= 0x7f070d36;

	public static final int	mtp_dp166_half								= 0x7f070d37;

	public static final int	mtp_dp167									= 0x7f070d38;

	public static final int	mtp_dp167_half								= 0x7f070d39;

	public static final int	mtp_dp168									= 0x7f070d3a;

	public static final int	mtp_dp168_half								= 0x7f070d3b;

	public static final int	mtp_dp169									= 0x7f070d3c;

	public static final int	mtp_dp169_half								= 0x7f070d3d;

	public static final int	mtp_dp16_half								= 0x7f070d3e;

	public static final int	mtp_dp17									= 0x7f070d3f;

	public static final int	mtp_dp170									= 0x7f070d40;

	public static final int	mtp_dp170_half								= 0x7f070d41;

	public static final int	mtp_dp171									= 0x7f070d42;

	public static final int	mtp_dp171_half								= 0x7f070d43;

	public static final int	mtp_dp172									= 0x7f070d44;

	public static final int	mtp_dp172_half								= 0x7f070d45;

	public static final int	mtp_dp173									= 0x7f070d46;

	public static final int	mtp_dp173_half								= 0x7f070d47;

	public static final int	mtp_dp174									= 0x7f070d48;

	public static final int	mtp_dp174_half								= 0x7f070d49;

	public static final int	mtp_dp175									= 0x7f070d4a;

	public static final int	mtp_dp175_half								= 0x7f070d4b;

	public static final int	mtp_dp176									= 0x7f070d4c;

	public static final int	mtp_dp176_half								= 0x7f070d4d;

	public static final int	mtp_dp177									= 0x7f070d4e;

	public static final int	mtp_dp177_half								= 0x7f070d4f;

	public static final int	mtp_dp178									= 0x7f070d50;

	public static final int	mtp_dp178_half								= 0x7f070d51;

	public static final int	mtp_dp179									= 0x7f070d52;

	public static final int	mtp_dp179_half								= 0x7f070d53;

	public static final int	mtp_dp17_half								= 0x7f070d54;

	public static final int	mtp_dp18									= 0x7f070d55;

	public static final int	mtp_dp180									= 0x7f070d56;

	public static final int	mtp_dp180_half								= 0x7f070d57;

	public static final int	mtp_dp181									= 0x7f070d58;

	public static final int	mtp_dp181_half								= 0x7f070d59;

	public static final int	mtp_dp182									= 0x7f070d5a;

	public static final int	mtp_dp182_half								= 0x7f070d5b;

	public static final int	mtp_dp183									= 0x7f070d5c;

	public static final int	mtp_dp183_half								= 0x7f070d5d;

	public static final int	mtp_dp184									= 0x7f070d5e;

	public static final int	mtp_dp184_half								= 0x7f070d5f;

	public static final int	mtp_dp185									= 0x7f070d60;

	public static final int	mtp_dp185_half								= 0x7f070d61;

	public static final int	mtp_dp186									= 0x7f070d62;

	public static final int	mtp_dp186_half								= 0x7f070d63;

	public static final int	mtp_dp187									= 0x7f070d64;

	public static final int	mtp_dp187_half								= 0x7f070d65;

	public static final int	mtp_dp188									= 0x7f070d66;

	public static final int	mtp_dp188_half								= 0x7f070d67;

	public static final int	mtp_dp189									= 0x7f070d68;

	public static final int	mtp_dp189_half								= 0x7f070d69;

	public static final int	mtp_dp18_half								= 0x7f070d6a;

	public static final int	mtp_dp19									= 0x7f070d6b;

	public static final int	mtp_dp190									= 0x7f070d6c;

	public static final int	mtp_dp190_half								= 0x7f070d6d;

	public static final int	mtp_dp191									= 0x7f070d6e;

	public static final int	mtp_dp191_half								= 0x7f070d6f;

	public static final int	mtp_dp192									= 0x7f070d70;

	public static final int	mtp_dp192_half								= 0x7f070d71;

	public static final int	mtp_dp193									= 0x7f070d72;

	public static final int	mtp_dp193_half								= 0x7f070d73;

	public static final int	mtp_dp194									= 0x7f070d74;

	public static final int	mtp_dp194_half								= 0x7f070d75;

	public static final int	mtp_dp195									= 0x7f070d76;

	public static final int	mtp_dp195_half								= 0x7f070d77;

	public static final int	mtp_dp196									= 0x7f070d78;

	public static final int	mtp_dp196_half								= 0x7f070d79;

	public static final int	mtp_dp197									= 0x7f070d7a;

	public static final int	mtp_dp197_half								= 0x7f070d7b;

	public static final int	mtp_dp198									= 0x7f070d7c;

	public static final int	mtp_dp198_half								= 0x7f070d7d;

	public static final int	mtp_dp199									= 0x7f070d7e;

	public static final int	mtp_dp199_half								= 0x7f070d7f;

	public static final int	mtp_dp19_half								= 0x7f070d80;

	/**
	 * mtp_dp1_half is 0x7f070d81, the last id whose name starts with mtp_dp1. Traced from mtp_dp1
	 * at 0x7f070ca4: one id for mtp_dp1, ten blocks of 22 for mtp_dp10 to mtp_dp19, then this
	 * entry. 0xca4 + 1 + 220 = 0xd81.
	 */
	public static final int	mtp_dp1_half								= 0x7f070d81;

	/**
	 * mtp_dp2 is 0x7f070d82, right after mtp_dp1_half. The names with leading digit 2 take the
	 * same shape as those with 1: this whole name, ten 22-id blocks for mtp_dp20 to mtp_dp29, then
	 * mtp_dp2_half. That ends at 0x7f070d82 + 221 = 0x7f070e5f.
	 */
	public static final int	mtp_dp2										= 0x7f070d82;

	/**
	 * mtp_dp20 opens a block at 0x7f070d83. Its three-digit entries mtp_dp200 to mtp_dp209_half
	 * follow, then mtp_dp20_half at 0x7f070d98, which is 0xd83 + 21.
	 */
	public static final int	mtp_dp20									= 0x7f070d83;

	public static final int	mtp_dp200									= 0x7f070d84;

	public static final int	mtp_dp200_half								= 0x7f070d85;

	public static final int	mtp_dp201									= 0x7f070d86;

	public static final int	mtp_dp201_half								= 0x7f070d87;

	public static final int	mtp_dp202									= 0x7f070d88;

	public static final int	mtp_dp202_half								= 0x7f070d89;

	public static final int	mtp_dp203									= 0x7f070d8a;

	public static final int	mtp_dp203_half								= 0x7f070d8b;

	public static final int	mtp_dp204									= 0x7f070d8c;

	public static final int	mtp_dp204_half								= 0x7f070d8d;

	public static final int	mtp_dp205									= 0x7f070d8e;

	public static final int	mtp_dp205_half								= 0x7f070d8f;

	public static final int	mtp_dp206									= 0x7f070d90;

	public static final int	mtp_dp206_half								= 0x7f070d91;

	public static final int	mtp_dp207									= 0x7f070d92;

	public static final int	mtp_dp207_half								= 0x7f070d93;

	public static final int	mtp_dp208									= 0x7f070d94;

	public static final int	mtp_dp208_half								= 0x7f070d95;

	public static final int	mtp_dp209									= 0x7f070d96;

	public static final int	mtp_dp209_half								= 0x7f070d97;

	public static final int	mtp_dp20_half								= 0x7f070d98;

	public static final int	mtp_dp21									= 0x7f070d99;

	public static final int	mtp_dp210									= 0x7f070d9a;

	public static final int	mtp_dp210_half								= 0x7f070d9b;

	public static final int	mtp_dp211									= 0x7f070d9c;

	public static final int	mtp_dp211_half								= 0x7f070d9d;

	public static final int	mtp_dp212									= 0x7f070d9e;

	public static final int	mtp_dp212_half								= 0x7f070d9f;

	public static final int	mtp_dp213									= 0x7f070da0;

	public static final int	mtp_dp213_half								= 0x7f070da1;

	public static final int	mtp_dp214									= 0x7f070da2;

	public static final int	mtp_dp214_half								= 0x7f070da3;

	public static final int	mtp_dp215									= 0x7f070da4;

	public static final int	mtp_dp215_half								= 0x7f070da5;

	public static final int	mtp_dp216									= 0x7f070da6;

	public static final int	mtp_dp216_half								= 0x7f070da7;

	public static final int	mtp_dp217									= 0x7f070da8;

	public static final int	mtp_dp217_half								= 0x7f070da9;

	public static final int	mtp_dp218									= 0x7f070daa;

	public static final int	mtp_dp218_half								= 0x7f070dab;

	public static final int	mtp_dp219									= 0x7f070dac;

	public static final int	mtp_dp219_half								= 0x7f070dad;

	public static final int	mtp_dp21_half								= 0x7f070dae;

	public static final int	mtp_dp22									= 0x7f070daf;

	public static final int	mtp_dp220									= 0x7f070db0;

	public static final int	mtp_dp220_half								= 0x7f070db1;

	public static final int	mtp_dp221									= 0x7f070db2;

	public static final int	mtp_dp221_half								= 0x7f070db3;

	public static final int	mtp_dp222									= 0x7f070db4;

	public static final int	mtp_dp222_half								= 0x7f070db5;

	public static final int	mtp_dp223									= 0x7f070db6;

	public static final int	mtp_dp223_half								= 0x7f070db7;

	public static final int	mtp_dp224									= 0x7f070db8;

	public static final int	mtp_dp224_half								= 0x7f070db9;

	public static final int	mtp_dp225									= 0x7f070dba;

	public static final int	mtp_dp225_half								= 0x7f070dbb;

	public static final int	mtp_dp226									= 0x7f070dbc;

	public static final int	mtp_dp226_half								= 0x7f070dbd;

	public static final int	mtp_dp227									= 0x7f070dbe;

	public static final int	mtp_dp227_half								= 0x7f070dbf;

	public static final int	mtp_dp228									= 0x7f070dc0;

	public static final int	mtp_dp228_half								= 0x7f070dc1;

	public static final int	mtp_dp229									= 0x7f070dc2;

	public static final int	mtp_dp229_half								= 0x7f070dc3;

	public static final int	mtp_dp22_half								= 0x7f070dc4;

	public static final int	mtp_dp23									= 0x7f070dc5;

	public static final int	mtp_dp230									= 0x7f070dc6;

	public static final int	mtp_dp230_half								= 0x7f070dc7;

	public static final int	mtp_dp231									= 0x7f070dc8;

	public static final int	mtp_dp231_half								= 0x7f070dc9;

	public static final int	mtp_dp232									= 0x7f070dca;

	public static final int	mtp_dp232_half								= 0x7f070dcb;

	public static final int	mtp_dp233									= 0x7f070dcc;

	public static final int	mtp_dp233_half								= 0x7f070dcd;

	public static final int	mtp_dp234									= 0x7f070dce;

	public static final int	mtp_dp234_half								= 0x7f070dcf;

	public static final int	mtp_dp235									= 0x7f070dd0;

	public static final int	mtp_dp235_half								= 0x7f070dd1;

	public static final int	mtp_dp236									= 0x7f070dd2;

	public static final int	mtp_dp236_half								= 0x7f070dd3;

	public static final int	mtp_dp237									= 0x7f070dd4;

	public static final int	mtp_dp237_half								= 0x7f070dd5;

	public static final int	mtp_dp238									= 0x7f070dd6;

	public static final int	mtp_dp238_half								= 0x7f070dd7;

	public static final int	mtp_dp239									= 0x7f070dd8;

	public static final int	mtp_dp239_half								= 0x7f070dd9;

	public static final int	mtp_dp23_half								= 0x7f070dda;

	public static final int	mtp_dp24									= 0x7f070ddb;

	public static final int	mtp_dp240									= 0x7f070ddc;

	public static final int	mtp_dp240_half								= 0x7f070ddd;

	public static final int	mtp_dp241									= 0x7f070dde;

	public static final int	mtp_dp241_half								= 0x7f070ddf;

	public static final int	mtp_dp242									= 0x7f070de0;

	public static final int	mtp_dp242_half								= 0x7f070de1;

	public static final int	mtp_dp243									= 0x7f070de2;

	public static final int	mtp_dp243_half								= 0x7f070de3;

	public static final int	mtp_dp244									= 0x7f070de4;

	public static final int	mtp_dp244_half								= 0x7f070de5;

	public static final int	mtp_dp245									= 0x7f070de6;

	public static final int	mtp_dp245_half								= 0x7f070de7;

	public static final int	mtp_dp246									= 0x7f070de8;

	public static final int	mtp_dp246_half								= 0x7f070de9;

	public static final int	mtp_dp247									= 0x7f070dea;

	public static final int	mtp_dp247_half								= 0x7f070deb;

	public static final int	mtp_dp248									= 0x7f070dec;

	public static final int	mtp_dp248_half								= 0x7f070ded;

	public static final int	mtp_dp249									= 0x7f070dee;

	public static final int	mtp_dp249_half								= 0x7f070def;

	public static final int	mtp_dp24_half								= 0x7f070df0;

	public static final int	mtp_dp25									= 0x7f070df1;

	public static final int	mtp_dp250									= 0x7f070df2;

	public static final int	mtp_dp250_half								= 0x7f070df3;

	public static final int	mtp_dp251									= 0x7f070df4;

	public static final int	mtp_dp251_half								= 0x7f070df5;

	public static final int	mtp_dp252									= 0x7f070df6;

	public static final int	mtp_dp252_half								= 0x7f070df7;

	public static final int	mtp_dp253									= 0x7f070df8;

	public static final int	mtp_dp253_half								= 0x7f070df9;

	public static final int	mtp_dp254									= 0x7f070dfa;

	public static final int	mtp_dp254_half								= 0x7f070dfb;

	public static final int	mtp_dp255									= 0x7f070dfc;

	public static final int	mtp_dp255_half								= 0x7f070dfd;

	/**
	 * mtp_dp256 is 0x7f070dfe and its _half 0x7f070dff. The next whole name, mtp_dp257, is
	 * 0x7f070e00. This is another place where the low byte wraps; the ids are still consecutive
	 * when read as full ints.
	 */
	public static final int	mtp_dp256									= 0x7f070dfe;

	public static final int	mtp_dp256_half								= 0x7f070dff;

	public static final int	mtp_dp257									= 0x7f070e00;

	public static final int	mtp_dp257_half								= 0x7f070e01;

	public static final int	mtp_dp258									= 0x7f070e02;

	public static final int	mtp_dp258_half								= 0x7f070e03;

	public static final int	mtp_dp259									= 0x7f070e04;

	public static final int	mtp_dp259_half								= 0x7f070e05;

	public static final int	mtp_dp25_half								= 0x7f070e06;

	public static final int	mtp_dp26									= 0x7f070e07;

	public static final int	mtp_dp260									= 0x7f070e08;

	public static final int	mtp_dp260_half								= 0x7f070e09;

	public static final int	mtp_dp261									= 0x7f070e0a;

	public static final int	mtp_dp261_half								= 0x7f070e0b;

	public static final int	mtp_dp262									= 0x7f070e0c;

	public static final int	mtp_dp262_half								= 0x7f070e0d;

	public static final int	mtp_dp263									= 0x7f070e0e;

	public static final int	mtp_dp263_half								= 0x7f070e0f;

	public static final int	mtp_dp264									= 0x7f070e10;

	public static final int	mtp_dp264_half								= 0x7f070e11;

	public static final int	mtp_dp265									= 0x7f070e12;

	public static final int	mtp_dp265_half								= 0x7f070e13;

	public static final int	mtp_dp266									= 0x7f070e14;

	public static final int	mtp_dp266_half								= 0x7f070e15;

	public static final int	mtp_dp267									= 0x7f070e16;

	public static final int	mtp_dp267_half								= 0x7f070e17;

	public static final int	mtp_dp268									= 0x7f070e18;

	public static final int	mtp_dp268_half								= 0x7f070e19;

	public static final int	mtp_dp269									= 0x7f070e1a;

	public static final int	mtp_dp269_half								= 0x7f070e1b;

	public static final int	mtp_dp26_half								= 0x7f070e1c;

	public static final int	mtp_dp27									= 0x7f070e1d;

	public static final int	mtp_dp270									= 0x7f070e1e;

	public static final int	mtp_dp270_half								= 0x7f070e1f;

	public static final int	mtp_dp271									= 0x7f070e20;

	public static final int	mtp_dp271_half								= 0x7f070e21;

	public static final int	mtp_dp272									= 0x7f070e22;

	public static final int	mtp_dp272_half								= 0x7f070e23;

	public static final int	mtp_dp273									= 0x7f070e24;

	public static final int	mtp_dp273_half								= 0x7f070e25;

	public static final int	mtp_dp274									= 0x7f070e26;

	public static final int	mtp_dp274_half								= 0x7f070e27;

	public static final int	mtp_dp275									= 0x7f070e28;

	public static final int	mtp_dp275_half								= 0x7f070e29;

	public static final int	mtp_dp276									= 0x7f070e2a;

	public static final int	mtp_dp276_half								= 0x7f070e2b;

	public static final int	mtp_dp277									= 0x7f070e2c;

	public static final int	mtp_dp277_half								= 0x7f070e2d;

	public static final int	mtp_dp278									= 0x7f070e2e;

	public static final int	mtp_dp278_half								= 0x7f070e2f;

	public static final int	mtp_dp279									= 0x7f070e30;

	public static final int	mtp_dp279_half								= 0x7f070e31;

	public static final int	mtp_dp27_half								= 0x7f070e32;

	public static final int	mtp_dp28									= 0x7f070e33;

	public static final int	mtp_dp280									= 0x7f070e34;

	public static final int	mtp_dp280_half								= 0x7f070e35;

	public static final int	mtp_dp281									= 0x7f070e36;

	public static final int	mtp_dp281_half								= 0x7f070e37;

	public static final int	mtp_dp282									= 0x7f070e38;

	public static final int	mtp_dp282_half								= 0x7f070e39;

	public static final int	mtp_dp283									= 0x7f070e3a;

	public static final int	mtp_dp283_half								= 0x7f070e3b;

	public static final int	mtp_dp284									= 0x7f070e3c;

	public static final int	mtp_dp284_half								= 0x7f070e3d;

	public static final int	mtp_dp285									= 0x7f070e3e;

	public static final int	mtp_dp285_half								= 0x7f070e3f;

	public static final int	mtp_dp286									= 0x7f070e40;

	public static final int	mtp_dp286_half								= 0x7f070e41;

	public static final int	mtp_dp287									= 0x7f070e42;

	public static final int	mtp_dp287_half								= 0x7f070e43;

	public static final int	mtp_dp288									= 0x7f070e44;

	public static final int	mtp_dp288_half								= 0x7f070e45;

	public static final int	mtp_dp289									= 0x7f070e46;

	public static final int	mtp_dp289_half								= 0x7f070e47;

	public static final int	mtp_dp28_half								= 0x7f070e48;

	public static final int	mtp_dp29									= 0x7f070e49;

	public static final int	mtp_dp290									= 0x7f070e4a;

	public static final int	mtp_dp290_half								= 0x7f070e4b;

	public static final int	mtp_dp291									= 0x7f070e4c;

	public static final int	mtp_dp291_half								= 0x7f070e4d;

	public static final int	mtp_dp292									= 0x7f070e4e;

	public static final int	mtp_dp292_half								= 0x7f070e4f;

	public static final int	mtp_dp293									= 0x7f070e50;

	public static final int	mtp_dp293_half								= 0x7f070e51;

	public static final int	mtp_dp294									= 0x7f070e52;

	public static final int	mtp_dp294_half								= 0x7f070e53;

	public static final int	mtp_dp295									= 0x7f070e54;

	public static final int	mtp_dp295_half								= 0x7f070e55;

	public static final int	mtp_dp296									= 0x7f070e56;

	public static final int	mtp_dp296_half								= 0x7f070e57;

	public static final int	mtp_dp297									= 0x7f070e58;

	public static final int	mtp_dp297_half								= 0x7f070e59;

	public static final int	mtp_dp298									= 0x7f070e5a;

	public static final int	mtp_dp298_half								= 0x7f070e5b;

	public static final int	mtp_dp299									= 0x7f070e5c;

	public static final int	mtp_dp299_half								= 0x7f070e5d;

	public static final int	mtp_dp29_half								= 0x7f070e5e;

	/**
	 * mtp_dp2_half at 0x7f070e5f closes the leading-digit-2 names, matching the 221-id span traced
	 * from mtp_dp2. The next name, mtp_dp3, takes 0x7f070e60.
	 */
	public static final int	mtp_dp2_half								= 0x7f070e5f;

	/**
	 * mtp_dp3 is 0x7f070e60, but the leading-digit-3 names are shorter than those for 1 and 2.
	 * Only mtp_dp30 to mtp_dp35 carry full 22-id blocks, mtp_dp36 has one three-digit name, and
	 * mtp_dp37 to mtp_dp39 have none. That span ends at mtp_dp3_half, 0x7f070eee.
	 */
	public static final int	mtp_dp3										= 0x7f070e60;

	/**
	 * The six full blocks for mtp_dp30 to mtp_dp35 take 6 × 22 = 132 = 0x84 ids, starting here at
	 * 0x7f070e61. That puts the next name, mtp_dp36, at 0xe61 + 0x84 = 0x7f070ee5.
	 */
	public static final int	mtp_dp30									= 0x7f070e61;

	public static final int	mtp_dp300									= 0x7f070e62;

	public static final int	mtp_dp300_half								= 0x7f070e63;

	public static final int	mtp_dp301									= 0x7f070e64;

	public static final int	mtp_dp301_half								= 0x7f070e65;

	public static final int	mtp_dp302									= 0x7f070e66;

	public static final int	mtp_dp302_half								= 0x7f070e67;

	public static final int	mtp_dp303									= 0x7f070e68;

	public static final int	mtp_dp303_half								= 0x7f070e69;

	public static final int	mtp_dp304									= 0x7f070e6a;

	public static final int	mtp_dp304_half								= 0x7f070e6b;

	public static final int	mtp_dp305									= 0x7f070e6c;

	public static final int	mtp_dp305_half								= 0x7f070e6d;

	public static final int	mtp_dp306									= 0x7f070e6e;

	public static final int	mtp_dp306_half								= 0x7f070e6f;

	public static final int	mtp_dp307									= 0x7f070e70;

	public static final int	mtp_dp307_half								= 0x7f070e71;

	public static final int	mtp_dp308									= 0x7f070e72;

	public static final int	mtp_dp308_half								= 0x7f070e73;

	public static final int	mtp_dp309									= 0x7f070e74;

	public static final int	mtp_dp309_half								= 0x7f070e75;

	public static final int	mtp_dp30_half								= 0x7f070e76;

	public static final int	mtp_dp31									= 0x7f070e77;

	public static final int	mtp_dp310									= 0x7f070e78;

	public static final int	mtp_dp310_half								= 0x7f070e79;

	public static final int	mtp_dp311									= 0x7f070e7a;

	public static final int	mtp_dp311_half								= 0x7f070e7b;

	public static final int	mtp_dp312									= 0x7f070e7c;

	public static final int	mtp_dp312_half								= 0x7f070e7d;

	public static final int	mtp_dp313									= 0x7f070e7e;

	public static final int	mtp_dp313_half								= 0x7f070e7f;

	public static final int	mtp_dp314									= 0x7f070e80;

	public static final int	mtp_dp314_half								= 0x7f070e81;

	public static final int	mtp_dp315									= 0x7f070e82;

	public static final int	mtp_dp315_half								= 0x7f070e83;

	public static final int	mtp_dp316									= 0x7f070e84;

	public static final int	mtp_dp316_half								= 0x7f070e85;

	public static final int	mtp_dp317									= 0x7f070e86;

	public static final int	mtp_dp317_half								= 0x7f070e87;

	public static final int	mtp_dp318									= 0x7f070e88;

	public static final int	mtp_dp318_half								= 0x7f070e89;

	public static final int	mtp_dp319									= 0x7f070e8a;

	public static final int	mtp_dp319_half								= 0x7f070e8b;

	public static final int	mtp_dp31_half								= 0x7f070e8c;

	public static final int	mtp_dp32									= 0x7f070e8d;

	public static final int	mtp_dp320									= 0x7f070e8e;

	public static final int	mtp_dp320_half								= 0x7f070e8f;

	public static final int	mtp_dp321									= 0x7f070e90;

	public static final int	mtp_dp321_half								= 0x7f070e91;

	public static final int	mtp_dp322									= 0x7f070e92;

	public static final int	mtp_dp322_half								= 0x7f070e93;

	public static final int	mtp_dp323									= 0x7f070e94;

	public static final int	mtp_dp323_half								= 0x7f070e95;

	public static final int	mtp_dp324									= 0x7f070e96;

	public static final int	mtp_dp324_half								= 0x7f070e97;

	public static final int	mtp_dp325									= 0x7f070e98;

	public static final int	mtp_dp325_half								= 0x7f070e99;

	public static final int	mtp_dp326									= 0x7f070e9a;

	public static final int	mtp_dp326_half								= 0x7f070e9b;

	public static final int	mtp_dp327									= 0x7f070e9c;

	public static final int	mtp_dp327_half								= 0x7f070e9d;

	public static final int	mtp_dp328									= 0x7f070e9e;

	public static final int	mtp_dp328_half								= 0x7f070e9f;

	public static final int	mtp_dp329									= 0x7f070ea0;

	public static final int	mtp_dp329_half								= 0x7f070ea1;

	public static final int	mtp_dp32_half								= 0x7f070ea2;

	public static final int	mtp_dp33									= 0x7f070ea3;

	public static final int	mtp_dp330									= 0x7f070ea4;

	public static final int	mtp_dp330_half								= 0x7f070ea5;

	public static final int	mtp_dp331									= 0x7f070ea6;

	public static final int	mtp_dp331_half								= 0x7f070ea7;

	public static final int	mtp_dp332									= 0x7f070ea8;

	public static final int	mtp_dp332_half								= 0x7f070ea9;

	public static final int	mtp_dp333									= 0x7f070eaa;

	public static final int	mtp_dp333_half								= 0x7f070eab;

	public static final int	mtp_dp334									= 0x7f070eac;

	public static final int	mtp_dp334_half								= 0x7f070ead;

	public static final int	mtp_dp335									= 0x7f070eae;

	public static final int	mtp_dp335_half								= 0x7f070eaf;

	public static final int	mtp_dp336									= 0x7f070eb0;

	public static final int	mtp_dp336_half								= 0x7f070eb1;

	public static final int	mtp_dp337									= 0x7f070eb2;

	public static final int	mtp_dp337_half								= 0x7f070eb3;

	public static final int	mtp_dp338									= 0x7f070eb4;

	public static final int	mtp_dp338_half								= 0x7f070eb5;

	public static final int	mtp_dp339									= 0x7f070eb6;

	public static final int	mtp_dp339_half								= 0x7f070eb7;

	public static final int	mtp_dp33_half								= 0x7f070eb8;

	public static final int	mtp_dp34									= 0x7f070eb9;

	public static final int	mtp_dp340									= 0x7f070eba;

	public static final int	mtp_dp340_half								= 0x7f070ebb;

	public static final int	mtp_dp341									= 0x7f070ebc;

	public static final int	mtp_dp341_half								= 0x7f070ebd;

	public static final int	mtp_dp342									= 0x7f070ebe;

	public static final int	mtp_dp342_half								= 0x7f070ebf;

	public static final int	mtp_dp343									= 0x7f070ec0;

	public static final int	mtp_dp343_half								= 0x7f070ec1;

	public static final int	mtp_dp344									= 0x7f070ec2;

	public static final int	mtp_dp344_half								= 0x7f070ec3;

	public static final int	mtp_dp345									= 0x7f070ec4;

	public static final int	mtp_dp345_half								= 0x7f070ec5;

	public static final int	mtp_dp346									= 0x7f070ec6;

	public static final int	mtp_dp346_half								= 0x7f070ec7;

	public static final int	mtp_dp347									= 0x7f070ec8;

	public static final int	mtp_dp347_half								= 0x7f070ec9;

	public static final int	mtp_dp348									= 0x7f070eca;

	public static final int	mtp_dp348_half								= 0x7f070ecb;

	public static final int	mtp_dp349									= 0x7f070ecc;

	public static final int	mtp_dp349_half								= 0x7f070ecd;

	public static final int	mtp_dp34_half								= 0x7f070ece;

	public static final int	mtp_dp35									= 0x7f070ecf;

	public static final int	mtp_dp350									= 0x7f070ed0;

	public static final int	mtp_dp350_half								= 0x7f070ed1;

	public static final int	mtp_dp351									= 0x7f070ed2;

	public static final int	mtp_dp351_half								= 0x7f070ed3;

	public static final int	mtp_dp352									= 0x7f070ed4;

	public static final int	mtp_dp352_half								= 0x7f070ed5;

	public static final int	mtp_dp353									= 0x7f070ed6;

	public static final int	mtp_dp353_half								= 0x7f070ed7;

	public static final int	mtp_dp354									= 0x7f070ed8;

	public static final int	mtp_dp354_half								= 0x7f070ed9;

	public static final int	mtp_dp355									= 0x7f070eda;

	public static final int	mtp_dp355_half								= 0x7f070edb;

	public static final int	mtp_dp356									= 0x7f070edc;

	public static final int	mtp_dp356_half								= 0x7f070edd;

	public static final int	mtp_dp357									= 0x7f070ede;

	public static final int	mtp_dp357_half								= 0x7f070edf;

	public static final int	mtp_dp358									= 0x7f070ee0;

	public static final int	mtp_dp358_half								= 0x7f070ee1;

	public static final int	mtp_dp359									= 0x7f070ee2;

	public static final int	mtp_dp359_half								= 0x7f070ee3;

	public static final int	mtp_dp35_half								= 0x7f070ee4;

	/**
	 * mtp_dp36 at 0x7f070ee5 has only one three-digit name after it, mtp_dp360. Its block is three
	 * ids long (0xee5 to 0xee7), not 22, so the block step traced above stops applying here.
	 */
	public static final int	mtp_dp36									= 0x7f070ee5;

	/**
	 * mtp_dp360 is the highest whole number in the mtp_dp run and the only three-digit name with
	 * no _half entry. So mtp_dp36_half follows it directly at 0x7f070ee7. Half names run from 0 to
	 * 359, whole names from 0 to 360: 360 + 361 = 721 ids from mtp_dp0 to mtp_dp9_half.
	 */
	public static final int	mtp_dp360									= 0x7f070ee6;

	public static final int	mtp_dp36_half								= 0x7f070ee7;

	/**
	 * From mtp_dp37 on there are no three-digit names. Each two-digit name takes just two ids,
	 * itself and its _half: mtp_dp37 0x7f070ee8 and mtp_dp37_half 0x7f070ee9, then the same for 38
	 * and 39.
	 */
	public static final int	mtp_dp37									= 0x7f070ee8;

	public static final int	mtp_dp37_half								= 0x7f070ee9;

	public static final int	mtp_dp38									= 0x7f070eea;

	public static final int	mtp_dp38_half								= 0x7f070eeb;

	public static final int	mtp_dp39									= 0x7f070eec;

	public static final int	mtp_dp39_half								= 0x7f070eed;

	/**
	 * mtp_dp3_half is 0x7f070eee. Traced from mtp_dp3 at 0xe60: 1 + 132 + 3 + 6 + 1 = 143 ids, and
	 * 0xe60 + 142 = 0xeee, ending the leading-digit-3 names.
	 */
	public static final int	mtp_dp3_half								= 0x7f070eee;

	/**
	 * mtp_dp4 is 0x7f070eef. For leading digits 4 to 9 each span is 22 ids: the single-digit name,
	 * ten two-digit names each with a _half, then the single-digit _half. For example, 0xeef + 21
	 * = 0xf04 gives mtp_dp4_half.
	 */
	public static final int	mtp_dp4										= 0x7f070eef;

	/**
	 * The two-digit names now come in plain pairs with no three-digit names between them. mtp_dp40
	 * is 0x7f070ef0 and mtp_dp40_half 0x7f070ef1, then mtp_dp41 at 0x7f070ef2, each two-digit name
	 * sitting two ids above the previous one.
	 */
	public static final int	mtp_dp40									= 0x7f070ef0;

	public static final int	mtp_dp40_half								= 0x7f070ef1;

	public static final int	mtp_dp41									= 0x7f070ef2;

	public static final int	mtp_dp41_half								= 0x7f070ef3;

	public static final int	mtp_dp42									= 0x7f070ef4;

	public static final int	mtp_dp42_half								= 0x7f070ef5;

	public static final int	mtp_dp43									= 0x7f070ef6;

	public static final int	mtp_dp43_half								= 0x7f070ef7;

	public static final int	mtp_dp44									= 0x7f070ef8;

	public static final int	mtp_dp44_half								= 0x7f070ef9;

	public static final int	mtp_dp45									= 0x7f070efa;

	public static final int	mtp_dp45_half								= 0x7f070efb;

	public static final int	mtp_dp46									= 0x7f070efc;

	public static final int	mtp_dp46_half								= 0x7f070efd;

	public static final int	mtp_dp47									= 0x7f070efe;

	public static final int	mtp_dp47_half								= 0x7f070eff;

	public static final int	mtp_dp48									= 0x7f070f00;

	public static final int	mtp_dp48_half								= 0x7f070f01;

	public static final int	mtp_dp49									= 0x7f070f02;

	public static final int	mtp_dp49_half								= 0x7f070f03;

	/**
	 * mtp_dp4_half at 0x7f070f04 sorts after mtp_dp49_half (0x7f070f03) because the underscore
	 * sorts after the digit 9, the same rule seen for mtp_dp10_half.
	 */
	public static final int	mtp_dp4_half								= 0x7f070f04;

	/**
	 * mtp_dp5 is 0x7f070f05, 22 above mtp_dp4 (0xf05 minus 0xeef = 0x16). The later single-digit
	 * names keep this step: mtp_dp6 0x7f070f1b, mtp_dp7 0x7f070f31, mtp_dp8 0x7f070f47, mtp_dp9
	 * 0x7f070f5d.
	 */
	public static final int	mtp_dp5										= 0x7f070f05;

	public static final int	mtp_dp50									= 0x7f070f06;

	public static final int	mtp_dp50_half								= 0x7f070f07;

	public static final int	mtp_dp51									= 0x7f070f08;

	public static final int	mtp_dp51_half								= 0x7f070f09;

	public static final int	mtp_dp52									= 0x7f070f0a;

	public static final int	mtp_dp52_half								= 0x7f070f0b;

	public static final int	mtp_dp53									= 0x7f070f0c;

	public static final int	mtp_dp53_half								= 0x7f070f0d;

	public static final int	mtp_dp54									= 0x7f070f0e;

	public static final int	mtp_dp54_half								= 0x7f070f0f;

	public static final int	mtp_dp55									= 0x7f070f10;

	public static final int	mtp_dp55_half								= 0x7f070f11;

	public static final int	mtp_dp56									= 0x7f070f12;

	public static final int	mtp_dp56_half								= 0x7f070f13;

	public static final int	mtp_dp57									= 0x7f070f14;

	public static final int	mtp_dp57_half								= 0x7f070f15;

	public static final int	mtp_dp58									= 0x7f070f16;

	public static final int	mtp_dp58_half								= 0x7f070f17;

	public static final int	mtp_dp59									= 0x7f070f18;

	public static final int	mtp_dp59_half								= 0x7f070f19;

	public static final int	mtp_dp5_half								= 0x7f070f1a;

	/**
	 * mtp_dp6 at 0x7f070f1b is mtp_dp5_half (0x7f070f1a) plus one. Its span runs through
	 * mtp_dp6_half at 0x7f070f30 (0xf1b + 21).
	 */
	public static final int	mtp_dp6										= 0x7f070f1b;

	public static final int	mtp_dp60									= 0x7f070f1c;

	public static final int	mtp_dp60_half								= 0x7f070f1d;

	public static final int	mtp_dp61									= 0x7f070f1e;

	public static final int	mtp_dp61_half								= 0x7f070f1f;

	public static final int	mtp_dp62									= 0x7f070f20;

	public static final int	mtp_dp62_half								= 0x7f070f21;

	public static final int	mtp_dp63									= 0x7f070f22;

	public static final int	mtp_dp63_half								= 0x7f070f23;

	public static final int	mtp_dp64									= 0x7f070f24;

	public static final int	mtp_dp64_half								= 0x7f070f25;

	public static final int	mtp_dp65									= 0x7f070f26;

	public static final int	mtp_dp65_half								= 0x7f070f27;

	public static final int	mtp_dp66									= 0x7f070f28;

	public static final int	mtp_dp66_half								= 0x7f070f29;

	public static final int	mtp_dp67									= 0x7f070f2a;

	public static final int	mtp_dp67_half								= 0x7f070f2b;

	public static final int	mtp_dp68									= 0x7f070f2c;

	public static final int	mtp_dp68_half								= 0x7f070f2d;

	public static final int	mtp_dp69									= 0x7f070f2e;

	public static final int	mtp_dp69_half								= 0x7f070f2f;

	public static final int	mtp_dp6_half								= 0x7f070f30;

	/**
	 * mtp_dp7 is 0x7f070f31. Its two-digit pairs mtp_dp70 to mtp_dp79_half fill 0x7f070f32 to
	 * 0x7f070f45, and mtp_dp7_half follows at 0x7f070f46.
	 */
	public static final int	mtp_dp7										= 0x7f070f31;

	public static final int	mtp_dp70									= 0x7f070f32;

	public static final int	mtp_dp70_half								= 0x7f070f33;

	public static final int	mtp_dp71									= 0x7f070f34;

	public static final int	mtp_dp71_half								= 0x7f070f35;

	public static final int	mtp_dp72									= 0x7f070f36;

	public static final int	mtp_dp72_half								= 0x7f070f37;

	public static final int	mtp_dp73									= 0x7f070f38;

	public static final int	mtp_dp73_half								= 0x7f070f39;

	public static final int	mtp_dp74									= 0x7f070f3a;

	public static final int	mtp_dp74_half								= 0x7f070f3b;

	public static final int	mtp_dp75									= 0x7f070f3c;

	public static final int	mtp_dp75_half								= 0x7f070f3d;

	public static final int	mtp_dp76									= 0x7f070f3e;

	public static final int	mtp_dp76_half								= 0x7f070f3f;

	public static final int	mtp_dp77									= 0x7f070f40;

	public static final int	mtp_dp77_half								= 0x7f070f41;

	public static final int	mtp_dp78									= 0x7f070f42;

	public static final int	mtp_dp78_half								= 0x7f070f43;

	public static final int	mtp_dp79									= 0x7f070f44;

	public static final int	mtp_dp79_half								= 0x7f070f45;

	public static final int	mtp_dp7_half								= 0x7f070f46;

	/**
	 * mtp_dp8 at 0x7f070f47 is followed by twenty two-digit ids and then mtp_dp8_half at
	 * 0x7f070f5c. Reading any of these by computing an offset would depend on all the sorting
	 * rules above. Using the field name avoids that.
	 */
	public static final int	mtp_dp8										= 0x7f070f47;

	public static final int	mtp_dp80									= 0x7f070f48;

	public static final int	mtp_dp80_half								= 0x7f070f49;

	public static final int	mtp_dp81									= 0x7f070f4a;

	public static final int	mtp_dp81_half								= 0x7f070f4b;

	public static final int	mtp_dp82									= 0x7f070f4c;

	public static final int	mtp_dp82_half								= 0x7f070f4d;

	public static final int	mtp_dp83									= 0x7f070f4e;

	public static final int	mtp_dp83_half								= 0x7f070f4f;

	public static final int	mtp_dp84									= 0x7f070f50;

	public static final int	mtp_dp84_half								= 0x7f070f51;

	public static final int	mtp_dp85									= 0x7f070f52;

	public static final int	mtp_dp85_half								= 0x7f070f53;

	public static final int	mtp_dp86									= 0x7f070f54;

	public static final int	mtp_dp86_half								= 0x7f070f55;

	public static final int	mtp_dp87									= 0x7f070f56;

	public static final int	mtp_dp87_half								= 0x7f070f57;

	public static final int	mtp_dp88									= 0x7f070f58;

	public static final int	mtp_dp88_half								= 0x7f070f59;

	public static final int	mtp_dp89									= 0x7f070f5a;

	public static final int	mtp_dp89_half								= 0x7f070f5b;

	public static final int	mtp_dp8_half								= 0x7f070f5c;

	/**
	 * mtp_dp9 is 0x7f070f5d, the start of the last mtp_dp span. It runs to mtp_dp9_half at
	 * 0x7f070f72, where the 721-id run of mtp_dp names ends.
	 */
	public static final int	mtp_dp9										= 0x7f070f5d;

	public static final int	mtp_dp90									= 0x7f070f5e;

	public static final int	mtp_dp90_half								= 0x7f070f5f;

	public static final int	mtp_dp91									= 0x7f070f60;

	public static final int	mtp_dp91_half								= 0x7f070f61;

	public static final int	mtp_dp92									= 0x7f070f62;

	public static final int	mtp_dp92_half								= 0x7f070f63;

	public static final int	mtp_dp93									= 0x7f070f64;

	public static final int	mtp_dp93_half								= 0x7f070f65;

	public static final int	mtp_dp94									= 0x7f070f66;

	public static final int	mtp_dp94_half								= 0x7f070f67;

	public static final int	mtp_dp95									= 0x7f070f68;

	public static final int	mtp_dp95_half								= 0x7f070f69;

	public static final int	mtp_dp96									= 0x7f070f6a;

	public static final int	mtp_dp96_half								= 0x7f070f6b;

	public static final int	mtp_dp97									= 0x7f070f6c;

	public static final int	mtp_dp97_half								= 0x7f070f6d;

	public static final int	mtp_dp98									= 0x7f070f6e;

	public static final int	mtp_dp98_half								= 0x7f070f6f;

	/**
	 * mtp_dp99 is 0x7f070f70, the highest two-digit whole name. Its _half follows at 0x7f070f71,
	 * then the single-digit mtp_dp9_half.
	 */
	public static final int	mtp_dp99									= 0x7f070f70;

	public static final int	mtp_dp99_half								= 0x7f070f71;

	/**
	 * 0x7f070f72 is the last mtp_dp id. It equals mtp_dp0's 0x7f070ca2 plus 720, so the 721 mtp_dp
	 * names fill their span with no gaps.
	 */
	public static final int	mtp_dp9_half								= 0x7f070f72;

	/**
	 * mtp_n_ sorts after every mtp_dp name because 'n' comes after 'd' at the fifth character. So
	 * the two mtp_n_ entries take the next ids, 0x7f070f73 and 0x7f070f74, even though their
	 * numbers 14 and 15 match mtp_dp14 and mtp_dp15.
	 */
	public static final int	mtp_n_dp14									= 0x7f070f73;

	/**
	 * 0x7f070f74 is the last id in the mtp_ run. Within this pair, 14 sorts before 15, so the
	 * order is the same whether read as text or as numbers.
	 */
	public static final int	mtp_n_dp15									= 0x7f070f74;

	/**
	 * The notification_ run holds fifteen ids, 0x7f07104b to 0x7f071059. It starts 0x104b minus
	 * 0xf74, or 215, above the last mtp_ id. As in the other runs, the ids follow the text order
	 * of the names, so action_ names come first and top_pad names last.
	 */
	public static final int	notification_action_icon_size				= 0x7f07104b;

	public static final int	notification_action_text_size				= 0x7f07104c;

	public static final int	notification_big_circle_margin				= 0x7f07104d;

	public static final int	notification_content_margin_start			= 0x7f07104e;

	/**
	 * large_icon_height (0x7f07104f) comes before large_icon_width (0x7f071050) because 'h' sorts
	 * before 'w'. That matches the max_height and max_width order in the compat_ run.
	 */
	public static final int	notification_large_icon_height				= 0x7f07104f;

	public static final int	notification_large_icon_width				= 0x7f071050;

	public static final int	notification_main_column_padding_top		= 0x7f071051;

	public static final int	notification_media_narrow_margin			= 0x7f071052;

	public static final int	notification_right_icon_size				= 0x7f071053;

	public static final int	notification_right_side_padding_top			= 0x7f071054;

	/**
	 * small_icon_background_padding (0x7f071055) sorts before small_icon_size_as_large
	 * (0x7f071056) because 'b' comes before 's' after the shared small_icon_ prefix.
	 */
	public static final int	notification_small_icon_background_padding	= 0x7f071055;

	public static final int	notification_small_icon_size_as_large		= 0x7f071056;

	public static final int	notification_subtext_size					= 0x7f071057;

	/**
	 * notification_top_pad is a prefix of notification_top_pad_large_text, so it takes the earlier
	 * id, 0x7f071058. This follows the same prefix rule as each whole mtp_dp name and its _half.
	 */
	public static final int	notification_top_pad						= 0x7f071058;

	/**
	 * 0x7f071059 is the highest id declared here, and 0x7f071059 minus 0x7f07104b = 14 confirms
	 * fifteen consecutive notification_ ids. Each id appears once in the class, so any two fields
	 * can serve together as switch case labels without clashing.
	 */
	public static final int	notification_top_pad_large_text				= 0x7f071059;
}
