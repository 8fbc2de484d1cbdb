/**
 * Runs one enemy that paces sideways and takes hits over time, with move() as its per-tick step.
 * Each tick faza swings between 1 and 5, and the direction flips every 219 ticks or at x 0 and
 * 512. x then shifts by tn.gm.beg. colision tests the box px+10..px+40 by py..py+43, shifted by
 * tn.gs.x and tn.gs.y, against the hero box at tn.gm.hx, hy. On overlap it sets scores to 4 and
 * bams and calls the reset chain. newBoss places it and restores the four-point count.
 */
public class Boss {

    public int x = 0;
    public int y = 0;
    public int faza = 1;
    public int schet;
    public int hod = 1;
    public boolean pravo = false;
    public boolean popali;
    public Tarzan tn;
    public boolean estj = false;
    public boolean verh = true;

    public Boss(Tarzan tarzan) {
        tn = tarzan;
    }

    public void colision(int px, int py) {
        int x1 = px - tn.gs.x + 10;
        int x2 = px + 40 - tn.gs.x;
        int y1 = py - tn.gs.y;
        int y2 = py + 43 - tn.gs.y;
        int cx1 = tn.gm.hx;
        int cx2 = tn.gm.hx + tn.gm.S_WH;
        int cy1 = tn.gm.hy;
        int cy2 = tn.gm.hy + tn.gm.S_HH;
        if (((y1 <= cy1) && (y2 >= cy1)) || ((y1 <= cy1) && (y2 >= cy2)) || ((y1 <= cy2) && (y2 >= cy2))) {
            if (((x1 <= cx1) && (x2 >= cx1)) || ((x1 <= cx1) && (x2 >= cx2)) || ((x1 < cx2) && (x2 >= cx2))) {
                tn.gm.scores= 4;
                tn.gs.obnulenie();
                tn.gs.Start();
                tn.gm.bams= true;
                tn.myTT.sbros();
                tn.gm.SoundPlay(0);
            }
        }

    }


    public void live() {
        tn.gm.scores= tn.gm.scores - 1;
        if (tn.gm.scores <= 0) {
            tn.gm.stop= true;
            tn.gs.next();
        }
    }

    public void move() {

        if (verh) {
            faza++;
            if (faza >= 5)
                verh = false;
        } else if (!verh) {
            faza--;
            if (faza <= 1)
                verh = true;
        }

        // A hit flagged by popali is charged only after ten ticks. Meanwhile Game.axefly skips
        // collisionboss, so one throw costs one point.
        if (popali) {
            schet++;
            if (schet >= 10) {
                popali = false;
                schet = 0;
                live();
            }
        }
        hod++;
        if (hod >= 220) {
            hod = 1;
            if (pravo) pravo = false;
            else if (!pravo) pravo = true;
        }
        if (pravo) x = x + tn.gm.beg;
        else if (!pravo) x = x - tn.gm.beg;
        if (x <= 0) {
            pravo = true;
        } else if (x >= 512) {
            pravo = false;
        }
        colision(x, y);
    }

    public void newBoss(int nx, int ny) {
        x = nx;
        y = ny;
        tn.gm.scores= 4;
        popali = false;
        schet = 0;
        estj = true;
    }
}
