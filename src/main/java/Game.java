/**
 * Holds the hero's position, motion flags and counters, and runs its per-tick logic. herodr reads
 * the code in tn.gs.zn, decides falling from collision and zacep, and routes steps through
 * kordValue. kordValue moves hx, hy only while prig is false; near the zverh, zniz, zlevo and
 * zpravo limits it sets dx, dy instead, and these then shift ekrx and ekry. While prig is true,
 * jamp drives the hero from schet, and axefly moves a thrown axe and tests it with collisionboss.
 * The other tests compare boxes after subtracting tn.gs.x and tn.gs.y from object positions.
 */
public class Game {

    public int hx = 0;
    public int hy = 0;
    public int dy = 4;
    public int dx = 4;
    public int schet = 1;
    public int S_H = 32;
    public int S_W = 32;
    public int S_HH = 64;
    public int S_WH = 42;
    public int scores = 0;
    public int ekrx = 0;
    public int ekry = 0;
    public int zverh = 70;
    public int zniz = 110;
    public int zpravo = 60;
    public int zlevo = 50;
    public int faza = 3;
    public int faza2 = 3;
    public int faza3 = 1;
    public int fx = -20;

    public boolean padaet = false;
    public boolean zalazim = false;
    public boolean slazim = false;
    public boolean up = false;
    public boolean down = false;
    public boolean left = false;
    public boolean right = false;
    public boolean five = false;
    public boolean star = false;
    public boolean brosok = false;
    public boolean pravo = false;
    public boolean fire = false;
    public boolean lezit = false;
    public boolean stop = true;
    public boolean bams = false;
    public Tarzan tn;
    public boolean prig = true;
    public boolean verh = false;
    public boolean vverh = false;
    public boolean vniz = false;
    public int fy = -20;
    public int hod = 6;
    public int hodp = 6;
    public int beg = 4;
    public int nachy;

    public Game(Tarzan tarzan) {
        tn = tarzan;
    }

    /**
     * Does nothing unless tn.gs.sound is set. Both players are stopped first; w 2 then restarts
     * bonus, w 0 calls Vibra and restarts over, and any other w just silences them. Exceptions
     * from the players are ignored.
     */
    public void SoundPlay(int w) {
        if (tn.gs.sound) {
            try {
                tn.gs.bonus.stop();
                tn.gs.over.stop();
            } catch (Exception ex) {
            }
            if (w == 2) {
                try {
                    tn.gs.bonus.stop();
                    tn.gs.bonus.start();
                } catch (Exception ex) {
                }
            } else if (w == 0) {
                tn.gs.Vibra();
                try {
                    tn.gs.over.stop();
                    tn.gs.over.start();
                } catch (Exception ex) {
                }
            }
        }
    }

    public void axefly() {
        if (pravo) fx = fx + beg;
        else fx = fx - beg;
        // A throw starts at faza 1, so brosok lasts three ticks: faza reaches 4, then rests at 3.
        if (brosok) {
            faza++;
            if (faza >= 4) {
                brosok = false;
                faza = 3;
            }
        }
        // fire clears once fx leaves 0..scrW, which lets herodr start another throw.
        if ((fx < 0) || (fx > tn.gs.scrW)) {
            fire = false;
        }
        // Skipped while popali is set, so the boss takes no second hit before its ten-tick count
        // ends.
        if (!tn.gs.boss[0].popali)
            collisionboss(fx, fy);
    }

    /**
     * Returns true when the bottom 3 or 4 pixels of the hero box, inset 14 and 13 at the sides,
     * meet the bottom 2 pixels of a type 2 or 11 object. The same pass also collects type 3
     * objects and fires the reset chain on types 6, 8 and 9.
     */
    public boolean collision(int cx, int cy) {
        boolean vetka = false;
        int x1 = cx + 14;
        int x2 = cx + (S_WH - 13);
        int y1 = cy + (S_HH - 3);
        int y2 = cy + S_HH;
        for (int i = 0; i < Sprites.ldex; i++) {
            int x = tn.gs.object[i].x;
            int y = tn.gs.object[i].y;
            int typ = tn.gs.object[i].type;

            int cx1;
            int cx2;
            int cy1;
            int cy2;
            if ((typ == 2) || (typ == 11)) {
                y1 = cy + (S_HH - 4);
                y2 = cy + S_HH;

                cx1 = x - tn.gs.x;
                cx2 = x + S_W - tn.gs.x;
                cy1 = y + S_H - 2 - tn.gs.y;
                cy2 = y + S_H - tn.gs.y;
                if (((y1 <= cy1) && (y2 >= cy1)) || ((y1 <= cy2) && (y2 >= cy2))) {
                    if (((x1 >= cx1) && (x2 <= cx2)) || ((x1 <= cx1) && (x2 >= cx1)) || ((x1 < cx2) && (x2 >= cx2))) {
                        vetka = true;
                        zalazim = false;
                        slazim = false;
                        faza2 = 11;
                    }
                }
            } else {
                // A type 3 object counts only while its estj is true, and clearing it blocks a
                // second pickup.
                if ((typ == 3) && (tn.gs.object[i].estj)) {
                    y1 = cy;
                    y2 = cy + S_HH;
                    cx1 = x - tn.gs.x;
                    cx2 = x + S_W - tn.gs.x;
                    cy1 = y - tn.gs.y;
                    cy2 = y + S_H - tn.gs.y;
                    if ((((y1 <= cy1) && (y2 >= cy1)) || ((y1 >= cy1) && (y2 <= cy2)) || ((y1 <= cy2) && (y2 >= cy2))) && (((x1 >= cx1) && (x2 <= cx2)) || ((x1 <= cx1) && (x2 >= cx1)) || ((x1 < cx2) && (x2 >= cx2)))) {
                        tn.gs.object[i].estj = false;
                        scores(1);
                        SoundPlay(2);
                    }
                } else if ((typ == 6) || (typ == 8)) {
                    y1 = cy;
                    y2 = cy + S_HH;
                    // Types 6 and 8 use a box inset 7 at each side and spanning y+28 to y+S_H-5,
                    // so only their lower part triggers the reset.
                    cx1 = x + 7 - tn.gs.x;
                    cx2 = x + S_W - 7 - tn.gs.x;
                    cy1 = y + 28 - tn.gs.y;
                    cy2 = y + S_H - 5 - tn.gs.y;
                    if ((((y1 <= cy1) && (y2 >= cy1)) || ((y1 >= cy1) && (y2 <= cy2))) && (((x1 >= cx1) && (x2 <= cx2)) || ((x1 <= cx1) && (x2 >= cx1)) || ((x1 < cx2) && (x2 >= cx2)))) {
                        tn.gs.obnulenie();
                        tn.gs.Start();
                        bams = true;
                        tn.myTT.sbros();
                        SoundPlay(0);
                    }
                } else if (typ == 9) {
                    y1 = cy;
                    y2 = cy + S_HH;
                    cx1 = x + 5 - tn.gs.x;
                    cx2 = x + S_W - 5 - tn.gs.x;
                    cy1 = y - tn.gs.y;
                    cy2 = y + 19 - tn.gs.y;
                    if ((((y1 <= cy1) && (y2 >= cy1)) || ((y1 >= cy1) && (y2 <= cy2))) && (((x1 >= cx1) && (x2 <= cx2)) || ((x1 <= cx1) && (x2 >= cx1)) || ((x1 < cx2) && (x2 >= cx2)))) {
                        tn.gs.obnulenie();
                        tn.gs.Start();
                        bams = true;
                        tn.myTT.sbros();
                        SoundPlay(0);
                    }
                }
            }
        }
        return vetka;

    }

    public void collisionboss(int fx, int fy) {
        int x1 = fx;
        int x2 = fx + 16;
        int y1 = fy;
        int y2 = fy + 16;
        // The axe is a 16 by 16 box at fx, fy as given, while the boss box is 50 by 50 shifted by
        // tn.gs.x and tn.gs.y.
        int cx1 = tn.gs.boss[0].x - tn.gs.x;
        int cx2 = tn.gs.boss[0].x + 50 - tn.gs.x;
        int cy1 = tn.gs.boss[0].y - tn.gs.y;
        int cy2 = tn.gs.boss[0].y + 50 - tn.gs.y;
        if (((y1 <= cy1) && (y2 >= cy1)) || ((y1 >= cy1) && (y2 <= cy2)) || ((y1 <= cy2) && (y2 >= cy2))) {
            if (((x1 <= cx1) && (x2 >= cx1)) || ((x1 >= cx1) && (x2 <= cx2)) || ((x1 < cx2) && (x2 >= cx2))) {
                SoundPlay(2);
                tn.gs.boss[0].popali = true;
                fire = false;
            }
        }

    }

    public void herodr() {
        // zacep runs only when collision returns false. With no branch underfoot and no hold, the
        // hero falls and every climb flag drops.
        if ((!collision(hx, hy)) && !zacep(hx, hy)) {
            padaet = true;
            lezit = false;
            zalazim = false;
            slazim = false;
            faza2 = 4;
        } else padaet = false;
        if (tn.gs.zn == 2) {
            if (!prig) hod = 2;
            if (padaet) {
                kordValue(0, beg);
            } else if (zacep(hx, hy - 2) && (vverh || vniz)) {
                kordValue(0, -beg);
                faza++;
                if (zalazim) faza2++;
            }
        } else if (tn.gs.zn == 8) {
            if (!prig) hod = 8;
            if (zacep(hx, hy + 1) && (vniz || vverh)) {
                kordValue(0, beg);
                faza++;
                if (slazim) faza2--;
            }
        } else if (tn.gs.zn == 5) {
            // Code 5 starts a jump only on firm ground; while falling, the fall simply continues.
            if (!padaet)
                prig = true;
            else kordValue(0, beg);
        } else if (padaet) {
            kordValue(0, beg);
        } else if (tn.gs.zn == 0) {
            hod = 2;
        }
        if (tn.gs.zn == 4) {
            if (!padaet) kordValue(-beg, 0);
            else kordValue(-beg, beg);
            hod = 4;
            hodp = hod;
        }

        if (tn.gs.zn == 6) {
            if (!padaet) kordValue(beg, 0);
            else kordValue(beg, beg);
            hod = 6;
            hodp = hod;
        }
        // A throw needs no climb flag and no axe in flight. The axe starts 20 right and 10 below
        // hx, hy, and its direction comes from hodp, so the initial hodp of 6 throws right.
        if (tn.gs.zn == 3 && (!(zalazim || lezit || slazim || fire))) {
            faza = 1;
            brosok = true;
            fire = true;
            fx = hx + 20;
            fy = hy + 10;
            if (hodp == 4) pravo = false;
            else if (hodp == 6) pravo = true;

        }
        // faza loops 3..8 while lezit. faza2 reaching 12 ends a climb up and clears zn, and
        // falling to 3 or below ends a climb down at 11.
        if (lezit) {
            if (faza >= 9) faza = 3;
        } else if (zalazim || slazim) {
            if (faza2 >= 12) {
                faza2 = 4;
                zalazim = false;
                tn.gs.zn = 0;
            } else if (faza2 <= 3) {
                faza2 = 11;
                slazim = false;
            }
        }
        // Idling on the ground zeroes dx and dy, so ekrx and ekry stop changing.
        if (!prig && (tn.gs.zn == 0) && (!padaet)) {
            dx = 0;
            dy = 0;
        }
        // Only half of dy applies, rounding down: dy 4 lowers ekry by 2, and dy -3 raises it by 2.
        ekry -= dy >> 1;
        if (ekry < 0) ekry = 0;
        else if (ekry > tn.gs.scrH) ekry = tn.gs.scrH;
        ekrx -= dx;
        // ekrx stays between -2*scrW-20 and -16; with scrW 240 that is -500 to -16.
        if (ekrx < -tn.gs.scrW - tn.gs.scrW - 20) ekrx = -tn.gs.scrW - tn.gs.scrW - 20;
        else if (ekrx > -16) ekrx = -16;
    }


    /**
     * Each call is one jump tick counted by schet. For schet 1 to 9 hy drops by 2, and from 10
     * verh is set and hy grows by 2. At 19, prig and verh clear and schet returns to 1.
     */
    public void jamp() {
        int vx = beg;
        int vy = 2;
        int a = 2;
        int levo = 1;
        int pravo = 98;
        if (schet < 4)
            faza3 = 1;
        else if (schet == 4)
            faza3 = 2;
        else if (schet == 7)
            faza3 = 3;
        else if (schet == 10)
            verh = true;
        else if (schet == 15)
            faza3 = 4;
        else if (schet >= 19) {
            prig = false;
            verh = false;
            schet = 1;
        }

        if (hod == 4) {
            if (verh) {
                vy = a;
                schet++;
            } else {
                vy = -a;
                schet++;
            }
            vx = -beg;
            // Sideways motion passes to dx only inside the zlevo or zpravo margin; otherwise dx
            // keeps its earlier value.
            if (hx < zlevo)
                dx = vx;
        } else if (hod == 6) {
            if (verh) {
                vy = a;
                schet++;
            } else {
                vy = -a;
                schet++;
            }
            vx = beg;
            if (hx + S_WH > zpravo)
                dx = vx;
        } else {
            vx = 0;

            if (verh) {
                vy = a;
                schet++;
            } else {
                vy = -a;
                schet++;
            }
        }
        if ((hy < zverh) && (tn.gs.y != 0)) {
            dy = vy;
            vy = 0;
        }
        if ((dy != 0) && (tn.gs.y != 0))
            vy = 0;
        // The hero's own x step is dropped while dx is set, unless tn.gs.x is 0 or 356.
        if ((dx != 0) && (tn.gs.x != 0) && (tn.gs.x != 356))
            vx = 0;
        // Any climb flag cancels the jump without moving the hero; hx is then held in 1..98.
        if (zalazim || lezit || slazim) {
            prig = false;
            schet = 1;
            verh = false;
        } else {
            hx += vx;
            hy += vy;
        }
        if (hx < levo)
            hx = levo;
        else if (hx > pravo)
            hx = pravo;
    }

    /**
     * Does nothing while prig is true. Limits apply before the step, so hx can end up to beg past
     * 98: with hx 98 and vlx 4 it becomes 102.
     */
    public void kordValue(int vlx, int vly) {
        int nx = hx;
        int ny = hy;

        int niz = (tn.gs.scrH - S_HH);
        int pravo = 98;
        if (!prig) {
            // dy takes vly only above zverh when hod is 2, or below zniz when hod is 8 or the hero
            // is falling. dx likewise takes vlx only beyond zlevo or zpravo on the matching side.
            if ((hy < zverh) && hod == 2)
                dy = vly;
            else if (((hy + S_HH > zniz) && (hod == 8 || padaet)))
                dy = vly;
            else
                dy = 0;
            if ((hx < zlevo) && (hod == 4))
                dx = vlx;
            else if ((hx + S_WH > zpravo) && (hod == 6))
                dx = vlx;
            else dx = 0;
            if (ny < -20) ny = -20;
            else if (hy > niz) ny = niz;
            if ((nx < 0) && (tn.gs.x == 0))
                nx = 0;
            else if (nx > pravo)
                nx = pravo;

            // When dy or dx is set, the hero's own step is dropped unless tn.gs.y is 0 or nachy,
            // or tn.gs.x is 0 or 356.
            if ((dy != 0) && (tn.gs.y != 0) && (tn.gs.y != nachy))
                vly = 0;
            if ((dx != 0) && (tn.gs.x != 0) && (tn.gs.x != 356))
                vlx = 0;
            nx += vlx;
            ny += vly;
            hx = nx;
            hy = ny;
        }
    }

    /**
     * Tests a 10 by 10 box, or for t 7 a box x+10..x+22 by y..y+S_H, against the hero box inset 13
     * at each side. Nothing is tested while bams is true, so the reset chain fires once per true
     * spell of bams.
     */
    public void popadenie(int x, int y, int t) {
        int x1 = x - tn.gs.x;
        int x2 = x + 10 - tn.gs.x;
        int y1 = y - tn.gs.y;
        int y2 = y + 10 - tn.gs.y;
        int cx1 = hx + 13;
        int cx2 = hx + (S_WH - 13);
        int cy1 = hy;
        int cy2 = hy + S_HH;
        if (t == 7) {
            y2 = y + S_H - tn.gs.y;
            x1 = x + 10 - tn.gs.x;
            x2 = x + 22 - tn.gs.x;
        }
        if (!bams) {
            if (((y1 <= cy1) && (y2 >= cy1)) || ((y1 >= cy1) && (y2 <= cy2)) || ((y1 <= cy2) && (y2 >= cy2))) {
                if (((x1 <= cx1) && (x2 >= cx1)) || ((x1 >= cx1) && (x2 <= cx2)) || ((x1 < cx2) && (x2 >= cx2))) {
                    tn.gs.obnulenie();
                    SoundPlay(0);
                    tn.gs.Start();
                    bams = true;
                    tn.myTT.sbros();
                }
            }
        }

    }

    /**
     * stop and tn.gs.next() follow only when the count lands exactly on zero, unlike Boss.live,
     * which acts at zero or below.
     */
    public void scores(int a) {
        scores -= a;
        if (scores == 0) {
            stop = true;
            tn.gs.next();
        }
    }

    /**
     * Returns true when an S_W by S_H box at px, py, shifted by tn.gs.x and tn.gs.y, overlaps the
     * full hero box.
     */
    public boolean vidimostj(int px, int py, int typ) {
        boolean vidno = false;
        int x1 = px - tn.gs.x;
        int x2 = px + S_W - tn.gs.x;
        int y1 = py - tn.gs.y;
        int y2 = py + S_H - tn.gs.y;
        int cx1 = hx;
        int cx2 = hx + S_WH;
        int cy1 = hy;
        int cy2 = hy + S_HH;
        if (typ == 7) {

            y2 = py + S_H - tn.gs.y;

        }
        if (((y1 <= cy1) && (y2 >= cy1)) || ((y1 >= cy1) && (y2 <= cy2)) || ((y1 <= cy2) && (y2 >= cy2))) {
            if (((x1 >= cx1) && (x2 <= cx2)) || ((x1 <= cx1) && (x2 >= cx1)) || ((x1 < cx2) && (x2 >= cx2))) {
                vidno = true;
            }
        }
        return vidno;
    }

    /**
     * Checks the first liani.ldex entries of tn.gs.puchok against the strip cx+17..cx+26 when S_WH
     * is 42. The band cy+3..cy+40 sets vverh and the band cy+S_HH-13..cy+S_HH+2 sets vniz; both
     * flags are reset first, so each call overwrites them.
     */
    public boolean zacep(int cx, int cy) {
        boolean zacep = false;
        int x1 = cx + 17;
        int x2 = cx + (S_WH - 16);
        int y1 = cy + 3;
        int y2 = cy + 40;
        int y3 = cy + (S_HH - 13);
        int y4 = cy + S_HH + 2;
        vniz = false;
        vverh = false;
        for (int i = 0; i < liani.ldex; i++) {
            int x = tn.gs.puchok[i].x;
            int y = tn.gs.puchok[i].y;
            int cx1 = x + 12 - tn.gs.x;
            int cx2 = x + S_W - 13 - tn.gs.x;
            int cy1 = y - tn.gs.y;
            int cy2 = y + S_H - tn.gs.y;

            if (tn.gs.puchok[i].type == 1)
                cy2 = y + (S_H - 5) - tn.gs.y;

            if (((y1 <= cy1) && (y2 >= cy1)) || ((y1 >= cy1) && (y2 <= cy2)) || ((y1 <= cy2) && (y2 >= cy2))) {
                if (((x1 >= cx1) && (x2 <= cx2)) || ((x1 <= cx1) && (x2 >= cx1)) || ((x1 < cx2) && (x2 >= cx2))) {
                    zacep = true;
                    vverh = true;
                }
            }
            if (((y3 <= cy1) && (y4 >= cy1)) || ((y3 >= cy1) && (y4 <= cy2)) || ((y3 <= cy2) && (y4 >= cy2))) {
                if (((x1 >= cx1) && (x2 <= cx2)) || ((x1 <= cx1) && (x2 >= cx1)) || ((x1 < cx2) && (x2 >= cx2))) {
                    zacep = true;
                    vniz = true;
                }
            }
        }
        // Touching only with the lower band starts zalazim when hod is 2, or slazim when hod is 8.
        // Any upper-band touch sets lezit instead.
        if (zacep) {
            if (vniz && !vverh && (hod == 2)) {
                zalazim = true;
                lezit = false;
            } else if (vniz && !vverh && (hod == 8)) {
                slazim = true;
                lezit = false;
            } else if (vverh) lezit = true;
        }
        return zacep;
    }


}
