/*
 * Applies one long, fixed network of AND, OR, NOT and XOR steps to the fields of one shared state
 * object, changing that object in place on each call to process. The constructor only stores the
 * reference. process then reads and rewrites the fields in strict top-to-bottom order: many fields
 * first act as scratch values and later take a result, or have a result folded back into them with
 * XOR. Because almost every step reads a value written a few lines earlier, statements cannot be
 * reordered. A second call starts from whatever the first call left behind.
 */
package unnamed;

import com.google.ads.ag;

/**
 * Has no state of its own beyond one reference, so two mixers built over the same object act on
 * the same fields, and calls through either one change what the other sees next.
 */
public final class StateMixer implements BlockTransform {

    /**
     * Set once by the constructor and never reassigned here. Every call to process reads and
     * writes fields of this same object.
     */
    private ag state;

    /**
     * The only constructor that assigns the field; the public constructor routes through it, so
     * the assignment exists in one place.
     */
    private StateMixer(ag state) {

        // Keeps the reference itself rather than a copy, so every change made by process is
        // visible to whoever else holds this object.
        this.state = state;
    }

    /**
     * Creates a mixer over the given state; the byte argument is ignored.
     *
     * @param state the state whose fields are mixed
     */
    public StateMixer(ag state, byte b) {

        // Passes only the state on; the byte never reaches a field, so mixers built with different
        // bytes over one object behave identically.
        this(state);
    }

    /**
     * Runs one fixed sequence of bitwise mixing steps over the fields of the state.
     * Both arrays are ignored.
     *
     * @param input  ignored
     * @param unused ignored
     */
    @Override
    public final void process(byte[] input, byte[] unused) {

        // The first three steps fold bq and z into ce, then fold the new ce into bS; each reads
        // the value written just before it, so their order is fixed.
        state.ce = (state.bq ^ state.ce);
        state.ce = (state.ce ^ state.z);
        state.bS = (state.ce ^ state.bS);
        // br is narrowed by z and then XORed with bU before the next step overwrites bU; moving
        // that overwrite up would feed b ^ ad into br instead of the incoming bU.
        state.br = (state.z & state.br);
        state.br = (state.bU ^ state.br);
        state.bU = (state.b ^ state.ad);
        state.ce = (state.bU ^ state.N);
        // This step and the next compute N & ~bU, because XOR with bU clears every bit of N | bU
        // that came from bU. For N = 1100 and bU = 1010 in binary, N | bU is 1110, and XOR with bU
        // gives 0100, which is N & ~bU.
        state.bq = (state.N | state.bU);
        state.bq = (state.bU ^ state.bq);
        state.av = (state.bq ^ state.av);
        // Recomputes N | bU because bq was overwritten two steps earlier; the value is masked by
        // the complement of al, mixed with bZ and folded into bP.
        state.bq = (state.N | state.bU);
        state.bq = (state.bq & ~state.al);
        state.bq = (state.bZ ^ state.bq);
        state.bP = (state.bq ^ state.bP);
        // bq is rebuilt as a chain: b without the bits of N, XOR ad, OR al, XOR bI, OR V, then XOR
        // the av just produced. At each OR step, bits set in al or V become one whatever the
        // earlier terms held.
        state.bq = (state.b & ~state.N);
        state.bq = (state.ad ^ state.bq);
        state.bq = (state.al | state.bq);
        state.bq = (state.bI ^ state.bq);
        state.bq = (state.V | state.bq);
        state.bq = (state.av ^ state.bq);
        // av's incoming value was consumed by the bq chain, so av can now hold (b ^ r) & z and the
        // masked terms built on it; r here is still the value left by the previous call.
        state.av = (state.b ^ state.r);
        state.av = (state.av & state.z);
        state.av = (state.bR ^ state.av);
        state.av = (state.al & ~state.av);
        state.av = (state.br ^ state.av);
        // The av result reaches aV and then A through two XOR folds. A is then split against Q
        // into A & ~Q (aV) and Q | A (av), which later steps read as separate values.
        state.aV = (state.av ^ state.aV);
        state.A = (state.aV ^ state.A);
        state.aV = (state.A & ~state.Q);
        state.av = (state.Q | state.A);
        // bR holds ad & b at this point and is read by the following steps; its later
        // reassignments must stay after all of these reads.
        state.bR = (state.ad & state.b);
        state.bI = (state.bR & state.al);
        state.bI = (state.bL ^ state.bI);
        state.bI = (state.bI & ~state.V);
        // bF's incoming value is consumed into as before bF is reassigned to bR & ~N; swapping the
        // two would lose the incoming bF.
        state.bF = (state.bR ^ state.bF);
        state.as = (state.bF ^ state.as);
        state.as = (state.V | state.as);
        state.bF = (state.bR & ~state.N);
        state.bF = (state.bU ^ state.bF);
        state.bF = (state.al | state.bF);
        state.bF = (state.ce ^ state.bF);
        // The value in bF is folded into aH, widened by F, XORed with au and folded into ag. ag
        // then immediately masks Q and A, so it must be updated first.
        state.aH = (state.bF ^ state.aH);
        state.aH = (state.aH | state.F);
        state.aH = (state.au ^ state.aH);
        state.ag = (state.aH ^ state.ag);
        state.aH = (state.Q & ~state.ag);
        state.au = (state.A & ~state.ag);
        state.bF = (state.N | state.bR);
        state.bF = (state.aN ^ state.bF);
        // aN's incoming value was read once just above; the replacement, (bR & ~N) ^ bR, equals bR
        // & N. For bR = 0110 and N = 0011: bR & ~N is 0100, and XOR with bR gives 0010, which is
        // bR & N.
        state.aN = (state.bR & ~state.N);
        state.aN = (state.bR ^ state.aN);
        state.bU = (state.aN & ~state.al);
        state.bU = (state.aL ^ state.bU);
        state.bI = (state.bU ^ state.bI);
        state.bI = (state.bI | state.F);
        state.bI = (state.bq ^ state.bI);
        // ai takes its XOR update here and then pivots a long run that combines it with g, o and M
        // into scratch fields such as bI, bq, bh, bU, aL, bL and bZ.
        state.ai = (state.bI ^ state.ai);
        state.bI = (state.g & state.ai);
        state.bq = (state.g & ~state.ai);
        state.bq = (state.bq & state.o);
        state.bq = (state.ai ^ state.bq);
        state.bh = (state.ai ^ state.bh);
        // aL and bU both start from g & (ai & ~M). aL keeps that value, while bU is XORed back
        // with ai, which clears from ai exactly the bits where g is set and M is clear.
        state.bU = (state.ai & ~state.M);
        state.aL = (state.g & state.bU);
        state.bU = (state.g & state.bU);
        state.bU = (state.ai ^ state.bU);
        // cf must read bU at this intermediate point, before bU is masked by ~o and XORed with ai
        // again.
        state.cf = (state.bU ^ state.cf);
        state.bU = (state.bU & ~state.o);
        state.bU = (state.ai ^ state.bU);
        state.bL = (state.M & ~state.ai);
        // (g & bL) ^ bL equals bL & ~g, so bZ becomes (M & ~ai) & ~g before it loses the bits of
        // o.
        state.bZ = (state.g & state.bL);
        state.bZ = (state.bL ^ state.bZ);
        state.bZ = (state.bZ & ~state.o);
        state.bL = (state.g & state.bL);
        state.bL = (state.o & ~state.bL);
        state.bL = (state.bh ^ state.bL);
        // bh's earlier XOR with ai has already been read into bL, so bh can be overwritten with M
        // | ai; bc keeps g & ~(M | ai).
        state.bh = (state.M | state.ai);
        state.bc = (state.g & ~state.bh);
        state.bI = (state.bh ^ state.bI);
        state.bI = (state.o & ~state.bI);
        // (M | ai) & ~ai reduces to M & ~ai. For M = 1010 and ai = 0110: M | ai is 1110, and
        // masking with ~ai (1001) gives 1000, which is M & ~ai.
        state.bC = (state.bh & ~state.ai);
        state.bC = (state.g & ~state.bC);
        state.bC = (state.bh ^ state.bC);
        // bh is reassigned again, now to M & ai, so be = ai & ~bh is ai & ~M. bg and ao are
        // derived from be before be itself is rebuilt.
        state.bh = (state.M & state.ai);
        state.aT = (state.bh ^ state.g);
        state.aT = (state.o | state.aT);
        state.be = (state.ai & ~state.bh);
        state.bg = (state.g & ~state.be);
        state.ao = (state.bg & state.o);
        state.bg = (state.o | state.bg);
        // cd's incoming value is read here and in the aO chain below; it is overwritten with M ^
        // ai only after both reads, and the later XOR with g makes it M ^ ai ^ g.
        state.bg = (state.cd ^ state.bg);
        state.be = (state.g & ~state.be);
        state.be = (state.bh ^ state.be);
        state.aT = (state.be ^ state.aT);
        state.aO = (state.bh ^ state.aO);
        state.aO = (state.o & state.aO);
        state.aO = (state.cd ^ state.aO);
        state.cd = (state.M ^ state.ai);
        state.bG = (state.g & ~state.cd);
        state.bG = (state.bh ^ state.bG);
        state.bI = (state.bG ^ state.bI);
        state.cd = (state.cd ^ state.g);
        state.ao = (state.cd ^ state.ao);
        // The incoming cb is mixed with aN (now bR & N), V, bf, F and bP, and the result is folded
        // into k.
        state.cb = (state.aN ^ state.cb);
        state.cb = (state.V | state.cb);
        state.cb = (state.bf ^ state.cb);
        state.cb = (state.cb & ~state.F);
        state.cb = (state.bP ^ state.cb);
        state.k = (state.cb ^ state.k);
        // ad & ~(ad & b) equals ad & ~b, so bR drops its earlier product before it is widened by N
        // and XORed with bY.
        state.bR = (state.ad & ~state.bR);
        state.bR = (state.N | state.bR);
        state.bR = (state.bY ^ state.bR);
        state.bY = (state.al & ~state.bR);
        state.bY = (state.ce ^ state.bY);
        state.am = (state.bY ^ state.am);
        state.bR = (state.bR & ~state.al);
        state.bR = (state.bF ^ state.bR);
        state.as = (state.bR ^ state.as);
        state.as = (state.as & ~state.F);
        state.as = (state.am ^ state.as);
        // After i's update, i and G are expanded into basic combinations: i & ~G in as and bP, i &
        // G in am, bY and cb, and (i & ~G) ^ G in ce, which equals i | G. For i = 1100 and G =
        // 1010: i & ~G is 0100, and XOR with G gives 1110. Each duplicate is later changed in its
        // own way.
        state.i = (state.as ^ state.i);
        state.as = (state.i & ~state.G);
        state.am = (state.i & state.G);
        state.bR = (state.am & ~state.y);
        state.bF = (state.am & ~state.y);
        state.bY = (state.i & state.G);
        state.ce = (state.i & ~state.G);
        state.ce = (state.G ^ state.ce);
        state.cb = (state.i & state.G);
        state.bP = (state.i & ~state.G);
        // bf's earlier value has already been read into the cb chain, so bf can be reused for j &
        // ~b, which feeds bw here and ap further down.
        state.bf = (state.j & ~state.b);
        state.bw = (state.bf ^ state.bw);
        state.bw = (state.bw & ~state.al);
        state.bw = (state.br ^ state.bw);
        state.bV = (state.bw ^ state.bV);
        // E's update makes it the pivot for the next block, where it is paired with a and ac. (a |
        // E) & ~E, computed into be, equals a & ~E: for a = 1100 and E = 1010, a | E is 1110 and
        // masking gives 0100.
        state.E = (state.bV ^ state.E);
        state.aL = (state.E | state.aL);
        state.aL = (state.bq ^ state.aL);
        state.bC = (state.E | state.bC);
        state.bC = (state.be ^ state.bC);
        state.bZ = (state.E | state.bZ);
        state.bZ = (state.aT ^ state.bZ);
        state.bN = (state.E ^ state.bN);
        state.aT = (state.a | state.E);
        state.be = (state.aT & ~state.E);
        state.bq = (state.ac & ~state.be);
        state.bq = (state.a ^ state.bq);
        state.bV = (state.ac & ~state.aT);
        state.bV = (state.aT ^ state.bV);
        state.bw = (state.ac & ~state.aT);
        // br keeps a & E, and aN, cd and bG all start from ac & br; cd keeps the bare product,
        // while aN and bG are XORed with a and E.
        state.br = (state.a & state.E);
        state.aN = (state.ac & state.br);
        state.aN = (state.a ^ state.aN);
        state.cd = (state.ac & state.br);
        state.bG = (state.ac & state.br);
        state.bG = (state.E ^ state.bG);
        // aD = a & ~E is read by bw, bp, az, aJ, aS and ch before aD is reduced to ac & aD, so all
        // of those readers see the unmasked value.
        state.aD = (state.a & ~state.E);
        state.bw = (state.aD ^ state.bw);
        state.bp = (state.ac & state.aD);
        state.az = (state.aD ^ state.ac);
        state.aJ = (state.ac & state.aD);
        state.aJ = (state.E ^ state.aJ);
        state.aS = (state.ac & state.aD);
        state.ch = (state.ac & state.aD);
        state.ch = (state.br ^ state.ch);
        state.aD = (state.ac & state.aD);
        state.bh = (state.bh & ~state.E);
        state.bh = (state.bc ^ state.bh);
        state.bc = (state.ac & state.E);
        state.bc = (state.br ^ state.bc);
        state.ci = (state.E & ~state.a);
        state.bp = (state.ci ^ state.bp);
        state.ci = (state.ac & state.ci);
        state.bI = (state.E | state.bI);
        state.bI = (state.bL ^ state.bI);
        state.bL = (state.ac & state.E);
        state.bL = (state.a ^ state.bL);
        state.cf = (state.cf & ~state.E);
        state.cf = (state.aO ^ state.cf);
        state.bg = (state.bg & ~state.E);
        state.bg = (state.ao ^ state.bg);
        // ao becomes a ^ E; aO keeps ac & ~(a ^ E), while ao is reduced to the same product and
        // then XORed with a.
        state.ao = (state.a ^ state.E);
        state.aO = (state.ac & ~state.ao);
        state.ci = (state.ao ^ state.ci);
        state.aS = (state.ao ^ state.aS);
        state.ao = (state.ac & ~state.ao);
        state.ao = (state.a ^ state.ao);
        state.bU = (state.bU & ~state.E);
        state.bU = (state.aF ^ state.bU);
        // bf is carried through ap, bs and aR into O. Then y is combined with O: aR and n both
        // take y & ~O, and bs and ap both take O | y.
        state.ap = (state.bf ^ state.ap);
        state.bs = (state.ap ^ state.bs);
        state.aR = (state.bs ^ state.aR);
        state.aR = (state.H & ~state.aR);
        state.aR = (state.n ^ state.aR);
        state.O = (state.aR ^ state.O);
        state.aR = (state.y & ~state.O);
        state.n = (state.y & ~state.O);
        state.bs = (state.O | state.y);
        state.ap = (state.O | state.y);
        // (r | b) ^ b equals r & ~b; the result is masked by z and mixed through ca, aM and H into
        // m.
        state.bf = (state.r | state.b);
        state.bf = (state.b ^ state.bf);
        state.bf = (state.bf & state.z);
        state.bf = (state.ca ^ state.bf);
        state.aM = (state.bf ^ state.aM);
        state.aM = (state.H & ~state.aM);
        state.aM = (state.bS ^ state.aM);
        state.m = (state.aM ^ state.m);
        // ba is masked by ~c using its incoming value and folded into aC, which is widened by ae,
        // XORed with bu and folded into L.
        state.ba = (state.ba & ~state.c);
        state.ba = (state.bJ ^ state.ba);
        state.aC = (state.ba ^ state.aC);
        state.aC = (state.ae | state.aC);
        state.aC = (state.bu ^ state.aC);
        state.L = (state.aC ^ state.L);
        // L pivots the next block: many steps take L & x or L & ~x with their incoming value, XOR
        // a partner field, then OR or mask with aj or bA.
        state.aq = (state.L & state.aq);
        state.aq = (state.s ^ state.aq);
        state.aq = (state.aq | state.aj);
        // s is overwritten with L & ax only after its incoming value was read into aq. ax is read
        // here before its own update below, so the two reads see different ax values.
        state.s = (state.L & state.ax);
        state.s = (state.an ^ state.s);
        state.s = (state.bA | state.s);
        state.bK = (state.L & state.bK);
        state.bK = (state.aQ ^ state.bK);
        state.aA = (state.L & ~state.aA);
        state.aA = (state.by ^ state.aA);
        state.aw = (state.L & state.aw);
        state.aw = (state.ay ^ state.aw);
        state.aw = (state.aw | state.aj);
        state.ay = (state.L & ~state.bo);
        state.ay = (state.aB ^ state.ay);
        state.s = (state.ay ^ state.s);
        state.ax = (state.L & state.ax);
        state.ax = (state.bO ^ state.ax);
        state.ax = (state.bA | state.ax);
        state.bv = (state.L & state.bv);
        state.bv = (state.at ^ state.bv);
        state.bv = (state.bv & ~state.aj);
        state.aG = (state.L & ~state.aG);
        state.aG = (state.ar ^ state.aG);
        state.aq = (state.aG ^ state.aq);
        // q takes its update from aq; q, G and i then form the next scratch values, with y and a
        // as masks.
        state.q = (state.aq ^ state.q);
        state.aq = (state.G & state.q);
        state.cb = (state.aq ^ state.cb);
        state.cb = (state.y | state.cb);
        state.aG = (state.G & ~state.aq);
        state.aG = (state.i & ~state.aG);
        state.aG = (state.aq ^ state.aG);
        state.ar = (state.i & state.aq);
        state.at = (state.i & state.q);
        state.bO = (state.at & ~state.y);
        state.bO = (state.ce ^ state.bO);
        state.at = (state.y | state.at);
        state.ay = (state.G & ~state.q);
        state.ay = (state.ay ^ state.i);
        state.bF = (state.ay ^ state.bF);
        state.bF = (state.bF & ~state.a);
        state.aB = (state.q & ~state.G);
        state.by = (state.i & state.aB);
        state.by = (state.aq ^ state.by);
        state.by = (state.y | state.by);
        state.by = (state.aG ^ state.by);
        state.bY = (state.aB ^ state.bY);
        state.aG = (state.bY & ~state.y);
        state.aG = (state.as ^ state.aG);
        state.aG = (state.aG & ~state.a);
        state.aG = (state.bO ^ state.aG);
        state.bY = (state.y & ~state.bY);
        state.bY = (state.as ^ state.bY);
        state.bY = (state.a | state.bY);
        state.bO = (state.aB & ~state.a);
        state.aB = (state.aB | state.y);
        // aq is reused as q | G. aQ = (q | G) ^ i feeds cb, and aQ is then reset to (q | G) & ~G,
        // which equals q & ~G.
        state.aq = (state.q | state.G);
        state.aQ = (state.aq ^ state.i);
        state.cb = (state.aQ ^ state.cb);
        state.aQ = (state.aq & ~state.G);
        state.bP = (state.aQ ^ state.bP);
        state.an = (state.bP | state.y);
        state.an = (state.am ^ state.an);
        state.an = (state.an & ~state.a);
        state.bP = (state.bP | state.y);
        state.bP = (state.ay ^ state.bP);
        state.bY = (state.bP ^ state.bY);
        // (i & ~aq) ^ aq equals i | aq, the same identity that gave ce = i | G.
        state.bP = (state.i & ~state.aq);
        state.bP = (state.aq ^ state.bP);
        state.bP = (state.y & ~state.bP);
        state.bP = (state.ce ^ state.bP);
        state.bO = (state.bP ^ state.bO);
        state.bP = (state.q ^ state.G);
        state.ce = (state.i & state.bP);
        state.ce = (state.aQ ^ state.ce);
        state.aB = (state.ce ^ state.aB);
        state.aB = (state.aB & ~state.a);
        state.aB = (state.by ^ state.aB);
        state.at = (state.bP ^ state.at);
        state.bF = (state.at ^ state.bF);
        state.bR = (state.bP ^ state.bR);
        state.bR = (state.a | state.bR);
        state.bR = (state.cb ^ state.bR);
        state.ar = (state.bP ^ state.ar);
        state.ar = (state.y & state.ar);
        state.ar = (state.as ^ state.ar);
        state.an = (state.ar ^ state.an);
        // bl, bo and bd repeat the L-pivot pattern on their incoming values; bd is then folded
        // into w.
        state.bl = (state.L & state.bl);
        state.bl = (state.bB ^ state.bl);
        state.ax = (state.bl ^ state.ax);
        state.bo = (state.L & ~state.bo);
        state.bo = (state.bD ^ state.bo);
        state.bo = (state.bo | state.bA);
        state.bd = (state.L & ~state.bd);
        state.bd = (state.bk ^ state.bd);
        state.bd = (state.bd & ~state.aj);
        state.bd = (state.aA ^ state.bd);
        state.w = (state.bd ^ state.w);
        // w pivots four chains: bh, aL, bC and cf each take w with a mask and a partner, and they
        // update D, H, Z and ad.
        state.bh = (state.w & ~state.bh);
        state.bh = (state.bg ^ state.bh);
        state.D = (state.bh ^ state.D);
        state.aL = (state.aL & state.w);
        state.aL = (state.bU ^ state.aL);
        state.H = (state.aL ^ state.H);
        state.bC = (state.w & ~state.bC);
        state.bC = (state.bI ^ state.bC);
        state.Z = (state.bC ^ state.Z);
        state.cf = (state.w & ~state.cf);
        state.cf = (state.bZ ^ state.cf);
        state.ad = (state.cf ^ state.ad);
        state.bn = (state.L & ~state.bn);
        state.bn = (state.bM ^ state.bn);
        state.bo = (state.bn ^ state.bo);
        state.bn = (state.ah & state.bo);
        state.bn = (state.ax ^ state.bn);
        // ak's update makes it a mask for many of the values built from a, E and ac, which are
        // usually then combined with M and U.
        state.ak = (state.bn ^ state.ak);
        state.bn = (state.ch & ~state.ak);
        state.bn = (state.ao ^ state.bn);
        state.bn = (state.M & ~state.bn);
        state.ao = (state.bq & ~state.ak);
        state.ao = (state.bG ^ state.ao);
        state.aT = (state.aT & ~state.ak);
        state.aT = (state.aN ^ state.aT);
        state.aT = (state.M & ~state.aT);
        state.aJ = (state.aJ & ~state.ak);
        state.aJ = (state.bq ^ state.aJ);
        state.aN = (state.ak & ~state.bp);
        state.aN = (state.br ^ state.aN);
        state.bV = (state.bV & ~state.ak);
        state.bV = (state.E ^ state.bV);
        state.aT = (state.bV ^ state.aT);
        state.aT = (state.U | state.aT);
        state.bV = (state.bq & ~state.ak);
        state.bV = (state.ch ^ state.bV);
        state.bV = (state.M & state.bV);
        state.bL = (state.ak | state.bL);
        state.bL = (state.az ^ state.bL);
        state.bV = (state.bL ^ state.bV);
        state.aT = (state.bV ^ state.aT);
        state.l = (state.aT ^ state.l);
        state.an = (state.an & ~state.ak);
        state.an = (state.bY ^ state.an);
        state.F = (state.an ^ state.F);
        // F and ad are expanded into their basic combinations: F | ad (an), F & ~ad (aT and az),
        // ad & F (bV), ad & ~F (bL and bM) and F ^ ad (bG). aT is (F | ad) & ~ad; bL is ad & ~(ad
        // & F).
        state.an = (state.F | state.ad);
        state.aT = (state.an & ~state.ad);
        state.bV = (state.ad & state.F);
        state.bL = (state.ad & ~state.bV);
        state.az = (state.F & ~state.ad);
        state.bG = (state.F ^ state.ad);
        state.bM = (state.ad & ~state.F);
        state.aS = (state.aS & ~state.ak);
        state.aS = (state.be ^ state.aS);
        state.be = (state.ak | state.ci);
        state.be = (state.bw ^ state.be);
        state.be = (state.M & ~state.be);
        state.be = (state.aJ ^ state.be);
        state.aG = (state.ak | state.aG);
        state.aG = (state.bF ^ state.aG);
        state.aG = (state.aG ^ state.bA);
        state.bF = (state.ak & ~state.a);
        state.bF = (state.ch ^ state.bF);
        state.bF = (state.M & state.bF);
        state.bF = (state.aN ^ state.bF);
        state.bF = (state.U | state.bF);
        state.bF = (state.be ^ state.bF);
        state.j = (state.bF ^ state.j);
        state.cd = (state.cd & ~state.ak);
        state.cd = (state.aD ^ state.cd);
        state.cd = (state.M & ~state.cd);
        state.cd = (state.ao ^ state.cd);
        state.bc = (state.ak | state.bc);
        state.bc = (state.bp ^ state.bc);
        state.bn = (state.bc ^ state.bn);
        state.aB = (state.ak & ~state.aB);
        state.aB = (state.bY ^ state.aB);
        state.B = (state.aB ^ state.B);
        state.aB = (state.a & ~state.ak);
        state.aB = (state.bN ^ state.aB);
        state.aB = (state.M & ~state.aB);
        state.bO = (state.bO & ~state.ak);
        state.bO = (state.bR ^ state.bO);
        // After P's update, H & P is copied into bO, bR, bY, bp and ao, and H & ~P into bN. bc
        // becomes (H & ~P) ^ P, which equals H | P.
        state.P = (state.bO ^ state.P);
        state.bO = (state.H & state.P);
        state.bR = (state.H & state.P);
        state.bN = (state.H & ~state.P);
        state.bY = (state.H & state.P);
        state.bc = (state.H & ~state.P);
        state.bc = (state.P ^ state.bc);
        state.bp = (state.H & state.P);
        state.ao = (state.H & state.P);
        state.bq = (state.ak | state.bq);
        state.bq = (state.aO ^ state.bq);
        state.aB = (state.bq ^ state.aB);
        state.aB = (state.aB & ~state.U);
        state.aB = (state.cd ^ state.aB);
        // aj takes its update, and aB then holds aj ^ F; that value is masked by ~x once x is
        // updated below.
        state.aj = (state.aB ^ state.aj);
        state.aB = (state.aj ^ state.F);
        state.br = (state.ak | state.br);
        state.br = (state.ci ^ state.br);
        state.br = (state.M & ~state.br);
        state.br = (state.aS ^ state.br);
        state.br = (state.U | state.br);
        state.br = (state.bn ^ state.br);
        // br ends with XOR ah; bo then ORs ah, XORs ax and updates aa, which pivots with C, K, S,
        // g and ai.
        state.br = (state.br ^ state.ah);
        state.bo = (state.bo | state.ah);
        state.bo = (state.ax ^ state.bo);
        state.aa = (state.bo ^ state.aa);
        state.bo = (state.C | state.aa);
        state.bo = (state.K & ~state.bo);
        state.bo = (state.aa ^ state.bo);
        // ax is aa & ~C, so bn = aa & ~ax is aa & C. For aa = 1100 and C = 1010: ax is 0100, and
        // aa & ~ax is 1000, which is aa & C.
        state.ax = (state.aa & ~state.C);
        state.bn = (state.aa & ~state.ax);
        state.aS = (state.S | state.bn);
        state.ci = (state.K & state.ax);
        state.ci = (state.ax ^ state.ci);
        state.bW = (state.ax ^ state.bW);
        state.bW = (state.bW & ~state.S);
        state.bW = (state.bt ^ state.bW);
        state.bW = (state.g & state.bW);
        state.cd = (state.K & state.ax);
        state.bz = (state.ax ^ state.bz);
        state.bW = (state.bz ^ state.bW);
        state.bW = (state.bW & ~state.ai);
        state.bz = (state.K & ~state.aa);
        state.aY = (state.aa ^ state.aY);
        state.aY = (state.aY & ~state.S);
        state.aY = (state.aa ^ state.aY);
        state.aY = (state.g & state.aY);
        state.aY = (state.bo ^ state.aY);
        state.aY = (state.ai | state.aY);
        state.bo = (state.aa & ~state.S);
        state.bo = (state.ci ^ state.bo);
        state.bo = (state.g & state.bo);
        state.bo = (state.bi ^ state.bo);
        state.bo = (state.ai | state.bo);
        state.bi = (state.C & ~state.aa);
        state.bq = (state.K & ~state.bi);
        state.bq = (state.aa ^ state.bq);
        state.bq = (state.S | state.bq);
        state.bq = (state.cd ^ state.bq);
        state.bq = (state.g & state.bq);
        state.cd = (state.K & ~state.bi);
        state.cd = (state.cd & ~state.S);
        state.aO = (state.bi & ~state.S);
        state.bi = (state.K & state.bi);
        state.bi = (state.C ^ state.bi);
        state.bi = (state.bi & state.S);
        state.bi = (state.g & ~state.bi);
        state.aD = (state.C & state.aa);
        state.bF = (state.K & state.aD);
        state.bF = (state.aa ^ state.bF);
        state.bF = (state.bF & ~state.S);
        state.bF = (state.ci ^ state.bF);
        state.bF = (state.g & ~state.bF);
        state.aD = (state.aD ^ state.K);
        state.aD = (state.aD & state.S);
        state.aD = (state.bt ^ state.aD);
        state.aD = (state.g & state.aD);
        // bt holds C ^ aa; aS adds K and ci adds S, so ci ends as C ^ aa ^ K ^ S.
        state.bt = (state.C ^ state.aa);
        state.ci = (state.K & ~state.bt);
        state.ci = (state.bn ^ state.ci);
        state.aS = (state.ci ^ state.aS);
        state.aD = (state.aS ^ state.aD);
        state.aS = (state.bt ^ state.K);
        state.ci = (state.aS ^ state.S);
        state.bi = (state.ci ^ state.bi);
        state.aY = (state.bi ^ state.aY);
        // d takes its update, and bc immediately drops the bits of the new d; aY then holds d & H.
        state.d = (state.aY ^ state.d);
        state.bc = (state.bc & ~state.d);
        state.aY = (state.d & state.H);
        state.bz = (state.bt ^ state.bz);
        state.cd = (state.bz ^ state.cd);
        state.bF = (state.cd ^ state.bF);
        state.bo = (state.bF ^ state.bo);
        // f takes its update. (f | Z) & ~Z in cd equals f & ~Z, as in bz, and Z & ~(Z & f) in ci
        // equals Z & ~f.
        state.f = (state.bo ^ state.f);
        state.bo = (state.f ^ state.Z);
        state.bF = (state.f | state.Z);
        state.cd = (state.bF & ~state.Z);
        state.bz = (state.f & ~state.Z);
        state.bi = (state.Z & state.f);
        state.ci = (state.Z & ~state.bi);
        state.bn = (state.K & state.bt);
        state.bn = (state.ax ^ state.bn);
        state.aO = (state.bn ^ state.aO);
        state.bn = (state.g & state.aO);
        state.bn = (state.aO ^ state.bn);
        state.bn = (state.ai | state.bn);
        state.bn = (state.aD ^ state.bn);
        state.x = (state.bn ^ state.x);
        state.aB = (state.aB & ~state.x);
        state.bn = (state.K & ~state.bt);
        state.bn = (state.bt ^ state.bn);
        state.bn = (state.S | state.bn);
        state.bn = (state.aS ^ state.bn);
        state.bq = (state.bn ^ state.bq);
        state.bW = (state.bq ^ state.bW);
        state.r = (state.bW ^ state.r);
        state.bx = (state.L & ~state.bx);
        state.bx = (state.aE ^ state.bx);
        state.bv = (state.bx ^ state.bv);
        // e's update makes it the pivot with A, Q, ag and m. bX = A & e, so bv = e & ~bX is e &
        // ~A.
        state.e = (state.bv ^ state.e);
        state.bT = (state.e | state.bT);
        state.bT = (state.bX ^ state.bT);
        state.bT = (state.m & ~state.bT);
        state.bX = (state.A & state.e);
        state.bv = (state.e & ~state.bX);
        state.bx = (state.Q | state.bv);
        state.bx = (state.bX ^ state.bx);
        state.aE = (state.ag | state.bx);
        state.bW = (state.ag | state.bv);
        state.av = (state.bv ^ state.av);
        state.bv = (state.bv ^ state.Q);
        // Q | bX is computed twice because bq is overwritten in between; the second time, XOR with
        // bX turns it into Q & ~bX.
        state.bq = (state.Q | state.bX);
        state.bq = (state.e ^ state.bq);
        state.aV = (state.bX ^ state.aV);
        state.aV = (state.ag | state.aV);
        state.aV = (state.bq ^ state.aV);
        state.bq = (state.Q | state.bX);
        state.bq = (state.bX ^ state.bq);
        state.bq = (state.ag | state.bq);
        state.bn = (state.Q | state.bX);
        // aS reads aX's incoming value, which is replaced a few steps later, so the order of these
        // steps fixes which aX each one sees.
        state.aS = (state.aX & state.e);
        state.aS = (state.cc ^ state.aS);
        state.aS = (state.m & ~state.aS);
        state.bt = (state.e & ~state.Q);
        state.aD = (state.ag | state.bt);
        state.aD = (state.bv ^ state.aD);
        state.aX = (state.aX & ~state.e);
        state.aX = (state.bH ^ state.aX);
        state.bT = (state.aX ^ state.bT);
        state.cc = (state.e | state.cc);
        state.cc = (state.bm ^ state.cc);
        state.bm = (state.A & ~state.e);
        state.aZ = (state.e | state.aZ);
        state.aZ = (state.bQ ^ state.aZ);
        state.aS = (state.aZ ^ state.aS);
        state.bE = (state.bE & state.e);
        state.bE = (state.bH ^ state.bE);
        state.bH = (state.A ^ state.e);
        state.bn = (state.bH ^ state.bn);
        state.bn = (state.bn & ~state.ag);
        state.aZ = (state.bH & ~state.Q);
        state.aX = (state.Q | state.bH);
        state.aX = (state.bm ^ state.aX);
        state.au = (state.aX ^ state.au);
        state.aX = (state.bH & ~state.Q);
        state.aX = (state.A ^ state.aX);
        state.aU = (state.aU & ~state.e);
        state.aU = (state.bQ ^ state.aU);
        state.aU = (state.m & state.aU);
        state.aU = (state.cc ^ state.aU);
        state.cc = (state.ag & ~state.aU);
        state.cc = (state.bT ^ state.cc);
        // al and then ab take their updates. cc ends as (ab | D) ^ D, which equals ab & ~D, and bQ
        // holds D ^ ab.
        state.al = (state.cc ^ state.al);
        state.aU = (state.aU & ~state.ag);
        state.aU = (state.bT ^ state.aU);
        state.ab = (state.aU ^ state.ab);
        state.aU = (state.ab | state.D);
        state.bT = (state.ab | state.D);
        state.cc = (state.ab | state.D);
        state.cc = (state.D ^ state.cc);
        state.bQ = (state.D ^ state.ab);
        state.aW = (state.aW & ~state.e);
        state.aW = (state.cg ^ state.aW);
        state.aW = (state.m & state.aW);
        state.aW = (state.bE ^ state.aW);
        state.bE = (state.ag | state.aW);
        state.bE = (state.aS ^ state.bE);
        // J's update leads to J and d combinations: cg is d & ~(d & ~J), which is d & J like bm;
        // aO is d | (J & ~d), which is d | J; ch is J | d.
        state.J = (state.bE ^ state.J);
        state.bE = (state.d & ~state.J);
        state.cg = (state.d & ~state.bE);
        state.bm = (state.J & state.d);
        state.bv = (state.J & ~state.d);
        state.aO = (state.d | state.bv);
        state.ax = (state.bv & state.l);
        state.be = (state.bv & state.l);
        state.aN = (state.J ^ state.d);
        state.ch = (state.J | state.d);
        state.aJ = (state.l & ~state.ch);
        state.bw = (state.l & ~state.ch);
        state.cf = (state.ch & state.l);
        state.aW = (state.aW & state.ag);
        state.aW = (state.aS ^ state.aW);
        state.X = (state.aW ^ state.X);
        state.aW = (state.e & ~state.Q);
        state.aW = (state.bH ^ state.aW);
        state.bq = (state.aW ^ state.bq);
        // aW is e & ~A, and bZ = (aW & ~Q) ^ aW keeps aW & Q. For aW = 0110 and Q = 0011: aW & ~Q
        // is 0100, and XOR with aW gives 0010.
        state.aW = (state.e & ~state.A);
        state.aS = (state.aW & ~state.Q);
        state.aS = (state.bX ^ state.aS);
        state.bZ = (state.aW & ~state.Q);
        state.bZ = (state.aW ^ state.bZ);
        state.bn = (state.bZ ^ state.bn);
        state.aW = (state.aW & ~state.Q);
        state.aW = (state.bH ^ state.aW);
        state.aE = (state.aW ^ state.aE);
        state.aW = (state.e & ~state.Q);
        state.aW = (state.bX ^ state.aW);
        state.aW = (state.aW & ~state.ag);
        // bX is reused as e | A. bH ends as (bX & ~Q) ^ bX, which is bX & Q, and bt as (Q | bX) ^
        // bX, which is Q & ~bX.
        state.bX = (state.e | state.A);
        state.aW = (state.bX ^ state.aW);
        state.bH = (state.bX & ~state.Q);
        state.bH = (state.bX ^ state.bH);
        state.bH = (state.ag & state.bH);
        state.bH = (state.bt ^ state.bH);
        state.bt = (state.Q | state.bX);
        state.bt = (state.bX ^ state.bt);
        state.bZ = (state.ag | state.bt);
        state.bZ = (state.bx ^ state.bZ);
        state.bW = (state.bt ^ state.bW);
        state.bx = (state.bt & state.ag);
        state.bC = (state.bX & ~state.e);
        state.aH = (state.bC ^ state.aH);
        state.bx = (state.bC ^ state.bx);
        state.bC = (state.ag | state.bC);
        state.bC = (state.bt ^ state.bC);
        state.aZ = (state.bX ^ state.aZ);
        state.aZ = (state.ag | state.aZ);
        state.aZ = (state.av ^ state.aZ);
        state.aP = (state.L & ~state.aP);
        state.aP = (state.aK ^ state.aP);
        state.aw = (state.aP ^ state.aw);
        // c's update makes it the pivot with O, y, G, k and A; av is reused for c & ~k after the
        // aZ chain has read it.
        state.c = (state.aw ^ state.c);
        state.aw = (state.A & ~state.c);
        state.aw = (state.c ^ state.aw);
        state.aP = (state.c & ~state.O);
        state.aK = (state.c ^ state.O);
        state.av = (state.c & ~state.y);
        state.bX = (state.av & ~state.O);
        state.bs = (state.av ^ state.bs);
        state.bs = (state.G & ~state.bs);
        state.av = (state.c & ~state.k);
        state.bt = (state.O | state.c);
        state.bI = (state.y & state.c);
        state.aL = (state.bI & ~state.O);
        state.bX = (state.bI ^ state.bX);
        state.bX = (state.G | state.bX);
        state.bt = (state.bI ^ state.bt);
        state.bt = (state.bt ^ state.G);
        state.bU = (state.c & ~state.bI);
        state.bh = (state.O | state.bU);
        state.bg = (state.bh & ~state.G);
        state.bh = (state.bh | state.G);
        state.aP = (state.bU ^ state.aP);
        state.bd = (state.bI & ~state.G);
        state.aA = (state.c & ~state.G);
        state.bk = (state.y & ~state.c);
        state.bl = (state.bk & ~state.O);
        state.bB = (state.bk & ~state.O);
        state.bB = (state.c ^ state.bB);
        state.bB = (state.G & state.bB);
        state.bB = (state.bU ^ state.bB);
        state.aR = (state.bk ^ state.aR);
        state.aR = (state.aR & ~state.G);
        state.bk = (state.y | state.c);
        state.bl = (state.bk ^ state.bl);
        state.aA = (state.bl ^ state.aA);
        state.bl = (state.O | state.bk);
        state.bl = (state.bI ^ state.bl);
        state.bl = (state.bl | state.G);
        state.bl = (state.bk ^ state.bl);
        state.bk = (state.O | state.bk);
        state.bs = (state.bk ^ state.bs);
        state.bd = (state.bk ^ state.bd);
        state.bk = (state.bk | state.G);
        state.bI = (state.c & ~state.O);
        state.ar = (state.bI & ~state.G);
        state.ar = (state.aK ^ state.ar);
        // aK holds y ^ c here and is later XORed with O, ending as y ^ c ^ O.
        state.aK = (state.y ^ state.c);
        state.as = (state.O | state.aK);
        state.as = (state.as | state.G);
        state.bP = (state.O | state.aK);
        state.bP = (state.c ^ state.bP);
        state.as = (state.bP ^ state.as);
        state.n = (state.aK ^ state.n);
        state.bk = (state.n ^ state.bk);
        state.n = (state.aK & ~state.O);
        state.n = (state.G & state.n);
        state.n = (state.bI ^ state.n);
        state.ap = (state.aK ^ state.ap);
        state.aR = (state.ap ^ state.aR);
        state.aL = (state.aK ^ state.aL);
        state.bX = (state.aL ^ state.bX);
        state.aK = (state.aK ^ state.O);
        state.bg = (state.aK ^ state.bg);
        state.bj = (state.bj & ~state.L);
        state.bj = (state.bD ^ state.bj);
        state.bA = (state.bj & ~state.bA);
        state.bA = (state.bK ^ state.bA);
        state.bK = (state.ah & state.bA);
        state.bK = (state.s ^ state.bK);
        // I's update makes it the pivot with c, A, k, aI, bb and Y; bK holds I | c.
        state.I = (state.bK ^ state.I);
        state.aZ = (state.I | state.aZ);
        state.aZ = (state.aH ^ state.aZ);
        state.bC = (state.bC & ~state.I);
        state.bC = (state.bx ^ state.bC);
        state.bC = (state.Y & ~state.bC);
        state.bx = (state.A & state.I);
        state.aH = (state.bx & ~state.k);
        state.bK = (state.I | state.c);
        state.bj = (state.bK | state.k);
        // (I | c) & ~c equals I & ~c, so aK, aL and bD all receive A & ~(I & ~c) before bD is
        // further mixed.
        state.bD = (state.bK & ~state.c);
        state.aK = (state.A & ~state.bD);
        state.aL = (state.A & ~state.bD);
        state.bD = (state.A & ~state.bD);
        state.bD = (state.c ^ state.bD);
        state.bD = (state.bD & ~state.k);
        state.ap = (state.A & ~state.bK);
        state.ap = (state.k | state.ap);
        state.bI = (state.c & state.I);
        state.aL = (state.bI ^ state.aL);
        state.bP = (state.aL & ~state.k);
        state.cb = (state.c & ~state.bI);
        state.at = (state.A & state.bI);
        state.at = (state.bI ^ state.at);
        state.bj = (state.at ^ state.bj);
        state.bW = (state.bW & ~state.I);
        state.bW = (state.aD ^ state.bW);
        state.bW = (state.Y & ~state.bW);
        state.bW = (state.aZ ^ state.bW);
        // V takes its update here; its earlier reads within this call saw the value left by the
        // previous call.
        state.V = (state.bW ^ state.V);
        state.bW = (state.V & state.an);
        state.aX = (state.aX & ~state.I);
        state.aX = (state.bH ^ state.aX);
        state.aX = (state.Y & ~state.aX);
        state.bH = (state.I & ~state.c);
        state.aZ = (state.A & state.bH);
        state.aZ = (state.bI ^ state.aZ);
        state.aH = (state.aZ ^ state.aH);
        state.aH = (state.aI & state.aH);
        state.aH = (state.bj ^ state.aH);
        state.aH = (state.aH & ~state.bb);
        state.aZ = (state.aI & state.aZ);
        state.bj = (state.A & state.bH);
        state.bj = (state.bK ^ state.bj);
        state.bj = (state.bj | state.k);
        state.bj = (state.aw ^ state.bj);
        state.bj = (state.aI & ~state.bj);
        state.aS = (state.I | state.aS);
        state.aS = (state.bq ^ state.aS);
        state.aX = (state.aS ^ state.aX);
        // v takes its update. aS and aX both hold D & ~(f ^ v), and (v & ~f) ^ f equals v | f.
        state.v = (state.aX ^ state.v);
        state.aX = (state.f ^ state.v);
        state.aS = (state.D & ~state.aX);
        state.aX = (state.D & ~state.aX);
        state.bq = (state.v & ~state.f);
        state.bq = (state.f ^ state.bq);
        state.aw = (state.A & ~state.I);
        state.aw = (state.bI ^ state.aw);
        state.bP = (state.aw ^ state.bP);
        state.bP = (state.aI & ~state.bP);
        state.aw = (state.A & ~state.I);
        state.aw = (state.c ^ state.aw);
        state.aw = (state.aw & ~state.k);
        state.aw = (state.aL ^ state.aw);
        state.aw = (state.aI & state.aw);
        state.aL = (state.c & ~state.I);
        state.bI = (state.A & state.aL);
        state.bI = (state.I ^ state.bI);
        state.bI = (state.bI | state.k);
        state.bK = (state.aL ^ state.A);
        state.aD = (state.k & state.bK);
        state.aD = (state.bx ^ state.aD);
        state.aD = (state.aI & state.aD);
        state.bx = (state.bK & ~state.k);
        state.av = (state.bK ^ state.av);
        state.aw = (state.av ^ state.aw);
        state.aw = (state.aw & ~state.bb);
        state.aL = (state.A & state.aL);
        state.bI = (state.aL ^ state.bI);
        state.bI = (state.aI & state.bI);
        state.aL = (state.I ^ state.c);
        state.av = (state.A & ~state.aL);
        state.av = (state.bH ^ state.av);
        state.av = (state.k & state.av);
        state.av = (state.at ^ state.av);
        state.av = (state.aI & ~state.av);
        state.bx = (state.aL ^ state.bx);
        state.aD = (state.bx ^ state.aD);
        state.aD = (state.aD | state.bb);
        state.bx = (state.aL ^ state.k);
        state.bP = (state.bx ^ state.bP);
        state.aw = (state.bP ^ state.aw);
        // N's update makes it the pivot with F, V, aj, al and x. Reads of N earlier in this call
        // saw the value left by the previous call.
        state.N = (state.aw ^ state.N);
        state.aw = (state.N | state.F);
        state.aw = (state.aw & ~state.V);
        state.bP = (state.F & ~state.N);
        state.bW = (state.bP ^ state.bW);
        state.bW = (state.al & ~state.bW);
        state.bP = (state.N | state.F);
        state.bP = (state.an ^ state.bP);
        state.bx = (state.bP & state.V);
        state.bP = (state.bP & state.V);
        state.at = (state.N | state.F);
        state.at = (state.bV ^ state.at);
        state.bH = (state.V & ~state.at);
        state.bG = (state.N | state.bG);
        state.bG = (state.F ^ state.bG);
        // (aj & ~N) ^ aj equals aj & N, and (N | aj) ^ aj equals N & ~aj. Each is masked with F or
        // x.
        state.by = (state.aj & ~state.N);
        state.by = (state.aj ^ state.by);
        state.ce = (state.by & ~state.F);
        state.aQ = (state.by & ~state.x);
        state.aq = (state.an & ~state.N);
        state.aq = (state.aT ^ state.aq);
        state.bP = (state.aq ^ state.bP);
        state.bP = (state.al & ~state.bP);
        state.aq = (state.N | state.aj);
        state.aq = (state.aj ^ state.aq);
        state.ay = (state.aq & state.F);
        state.aq = (state.aq & state.F);
        state.am = (state.N | state.bL);
        state.aC = (state.V | state.am);
        state.aC = (state.at ^ state.aC);
        state.bW = (state.aC ^ state.bW);
        state.bx = (state.am ^ state.bx);
        state.bx = (state.al & ~state.bx);
        state.bL = (state.N | state.bL);
        state.bL = (state.an ^ state.bL);
        state.bH = (state.bL ^ state.bH);
        state.am = (state.F & ~state.N);
        state.am = (state.bM ^ state.am);
        state.am = (state.am & ~state.V);
        state.am = (state.bL ^ state.am);
        state.am = (state.al & state.am);
        state.aC = (state.az & ~state.N);
        state.aC = (state.ad ^ state.aC);
        state.aw = (state.aC ^ state.aw);
        state.bP = (state.aw ^ state.bP);
        state.aw = (state.az & ~state.N);
        state.at = (state.N | state.aj);
        state.at = (state.F & ~state.at);
        state.at = (state.x | state.at);
        state.bu = (state.N | state.an);
        state.ae = (state.N | state.aT);
        state.ae = (state.bV ^ state.ae);
        state.ae = (state.V & ~state.ae);
        state.ae = (state.bu ^ state.ae);
        state.am = (state.ae ^ state.am);
        state.an = (state.an ^ state.N);
        state.an = (state.an & state.V);
        // ae becomes (N | aT) ^ aT, which is N & ~aT; an is rebuilt from it before it is masked by
        // al.
        state.ae = (state.N | state.aT);
        state.ae = (state.aT ^ state.ae);
        state.an = (state.ae ^ state.an);
        state.an = (state.al & state.an);
        state.bu = (state.ae & ~state.V);
        state.bu = (state.bL ^ state.bu);
        state.bx = (state.bu ^ state.bx);
        state.az = (state.az & ~state.N);
        state.az = (state.bV ^ state.az);
        state.bV = (state.V & ~state.az);
        state.bV = (state.bG ^ state.bV);
        state.bG = (state.N | state.ad);
        state.bG = (state.V & ~state.bG);
        state.bG = (state.aC ^ state.bG);
        state.an = (state.bG ^ state.an);
        state.bG = (state.N | state.aj);
        state.aC = (state.V & ~state.N);
        state.aC = (state.aw ^ state.aC);
        state.aC = (state.al & ~state.aC);
        state.aC = (state.bV ^ state.aC);
        state.bV = (state.aj ^ state.N);
        state.ce = (state.bV ^ state.ce);
        state.ce = (state.x | state.ce);
        state.aT = (state.aT ^ state.N);
        state.aT = (state.aT & state.V);
        state.aT = (state.ae ^ state.aT);
        state.aT = (state.al & ~state.aT);
        state.aT = (state.bH ^ state.aT);
        state.bH = (state.bM ^ state.N);
        state.bH = (state.V & ~state.bH);
        state.bH = (state.az ^ state.bH);
        state.bH = (state.al & state.bH);
        state.bM = (state.bM & ~state.N);
        state.bM = (state.F ^ state.bM);
        state.bM = (state.V & ~state.bM);
        state.bH = (state.bM ^ state.bH);
        state.bM = (state.aj & ~state.N);
        state.bM = (state.F | state.bM);
        state.bM = (state.bV ^ state.bM);
        state.bM = (state.x | state.bM);
        state.aK = (state.aL ^ state.aK);
        state.ap = (state.aK ^ state.ap);
        state.bj = (state.ap ^ state.bj);
        state.ap = (state.k & state.aL);
        state.ap = (state.bK ^ state.ap);
        state.bI = (state.ap ^ state.bI);
        state.aD = (state.bI ^ state.aD);
        // R's update makes it the pivot with f, Z, bi, bF, br, J and B for the final outputs U, g
        // and u.
        state.R = (state.aD ^ state.R);
        state.aD = (state.bF & ~state.R);
        state.bI = (state.bF & ~state.R);
        state.bI = (state.cd ^ state.bI);
        state.ap = (state.br & state.bI);
        state.bK = (state.bi & ~state.R);
        state.bK = (state.br & state.bK);
        state.aK = (state.bz & ~state.R);
        state.aK = (state.ci ^ state.aK);
        state.aK = (state.J & ~state.aK);
        state.az = (state.R | state.f);
        state.az = (state.Z ^ state.az);
        state.az = (state.br & state.az);
        state.ae = (state.f & ~state.R);
        state.ae = (state.Z ^ state.ae);
        state.aw = (state.f & ~state.R);
        state.aw = (state.bF ^ state.aw);
        state.aw = (state.br & state.aw);
        state.bu = (state.f & ~state.R);
        state.bu = (state.cd ^ state.bu);
        state.aw = (state.bu ^ state.aw);
        state.aw = (state.J & ~state.aw);
        state.bu = (state.R | state.bi);
        state.bL = (state.br & ~state.bu);
        state.ba = (state.bz ^ state.R);
        state.bK = (state.ba ^ state.bK);
        state.ba = (state.bF & ~state.R);
        state.ba = (state.f ^ state.ba);
        state.ba = (state.ba | state.br);
        state.ba = (state.ae ^ state.ba);
        state.bJ = (state.bo ^ state.R);
        state.bJ = (state.br & state.bJ);
        state.bJ = (state.aD ^ state.bJ);
        state.bJ = (state.J & ~state.bJ);
        state.bJ = (state.ba ^ state.bJ);
        state.ba = (state.R | state.bo);
        state.ba = (state.br & state.ba);
        state.ba = (state.bI ^ state.ba);
        state.aK = (state.ba ^ state.aK);
        state.ba = (state.f & ~state.R);
        state.ba = (state.bo ^ state.ba);
        state.ba = (state.br & ~state.ba);
        state.bz = (state.bz & ~state.R);
        state.bz = (state.bF ^ state.bz);
        state.bF = (state.R | state.f);
        state.bF = (state.bi ^ state.bF);
        state.bF = (state.bF | state.br);
        state.bF = (state.bu ^ state.bF);
        state.bF = (state.J & state.bF);
        state.bF = (state.bK ^ state.bF);
        state.bF = (state.B & ~state.bF);
        state.cd = (state.R | state.cd);
        state.cd = (state.bi ^ state.cd);
        state.ap = (state.cd ^ state.ap);
        state.cd = (state.ci ^ state.R);
        state.bK = (state.br & state.cd);
        state.bK = (state.ae ^ state.bK);
        state.ae = (state.cd ^ state.br);
        state.aw = (state.ae ^ state.aw);
        state.bF = (state.aw ^ state.bF);
        state.bF = (state.bF ^ state.aI);
        state.cd = (state.br & ~state.cd);
        state.cd = (state.bz ^ state.cd);
        state.cd = (state.J & state.cd);
        state.cd = (state.ci ^ state.cd);
        state.cd = (state.B & ~state.cd);
        // (f & ~R) ^ f equals f & R. For f = 1100 and R = 1010: f & ~R is 0100, and XOR with f
        // gives 1000.
        state.ci = (state.f & ~state.R);
        state.ci = (state.f ^ state.ci);
        state.ba = (state.ci ^ state.ba);
        state.ba = (state.J & ~state.ba);
        state.ba = (state.ap ^ state.ba);
        state.cd = (state.ba ^ state.cd);
        state.U = (state.cd ^ state.U);
        state.cd = (state.R | state.Z);
        state.cd = (state.bi ^ state.cd);
        state.az = (state.cd ^ state.az);
        state.az = (state.J & ~state.az);
        state.az = (state.bK ^ state.az);
        state.az = (state.az & state.B);
        state.az = (state.bJ ^ state.az);
        // g takes its update only here, so every read of g earlier in this call used the value
        // from the previous call.
        state.g = (state.az ^ state.g);
        state.az = (state.R | state.f);
        state.bL = (state.az ^ state.bL);
        state.bo = (state.bo & ~state.R);
        state.bo = (state.J & state.bo);
        state.bo = (state.bL ^ state.bo);
        state.bo = (state.B & state.bo);
        state.bo = (state.aK ^ state.bo);
        state.u = (state.bo ^ state.u);
        state.aL = (state.A & state.aL);
        state.aL = (state.cb ^ state.aL);
        state.aZ = (state.aL ^ state.aZ);
        state.aZ = (state.bb | state.aZ);
        state.aZ = (state.bj ^ state.aZ);
        state.T = (state.aZ ^ state.T);
        // T and D feed the last steps: aL ends as (ab | T) ^ T, which is ab & ~T, and cb holds T &
        // ~ab. Both are left in their fields after the call.
        state.aZ = (state.T | state.D);
        state.bj = (state.ab | state.aZ);
        state.bj = (state.D ^ state.bj);
        state.aL = (state.ab | state.T);
        state.aL = (state.T ^ state.aL);
        state.cb = (state.T & ~state.ab);
    }
}
