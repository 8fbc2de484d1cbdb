/*
 * Runs the main game canvas: it loads images, sounds and object pools once, builds each level from
 * a text map, draws every frame into an off-screen buffer and turns key presses into a
 * held-direction code. Start resets player state and loads level art, then level parses the map
 * into lianas, sprites and a boss, and zarisovka paints the opening background and switches to
 * game mode. risovanie is the per-frame step: it moves the camera by the player's dx/dy, culls and
 * draws all objects relative to it, then repaints, and paint overlays splash, next-level, final or
 * hit screens on top of that buffer. Level progression goes through next, commandAction and load,
 * which share the levels counter and the password string.
 */
import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public class GameScreen extends Canvas implements CommandListener
{

    /**
     * Owning MIDlet; player physics state is read and written through its gm object, and localized
     * strings come from st.
     */
    public Tarzan tn;

    /**
     * Fixed pools reused on each level; level fills slots from index 0 at the static ldex counter
     * of each class, which the reset methods set back to zero.
     */
    public liani puchok[] = new liani[55];
    public Sprites object[] = new Sprites[90];
    public Boss boss[] = new Boss[1];
    /**
     * Index 0 is the background panel and 2 the upper panel for later levels; 49 to 55 are
     * reloaded per level, and 56 to 58 are the hit overlay frames.
     */
    public Image images[] = new Image[59];
    /**
     * Tile codes of the current map, indexed [row][column]; it exists only between level and
     * zarisovka, which sets it back to null.
     */
    public byte sym[][];
    public Image next, logo, zastavka;
    /**
     * mode2 keeps the mode that was active before a menu or help command, so that it can be
     * restored later.
     */
    public int mode, mode2 = 2;

    public static final int md_menu = 1;
    public static final int md_logo2 = 2;
    public static final int md_next = 3;
    public static final int md_game = 6;
    public int logoy = 64;
    public static final int md_logo = 7;
    public static final int md_pobeda = 8;
    public static final int md_zastavka = 9;
    /**
     * Map size in tiles: imax columns by jmax rows, matching the 24 by 16 sym array.
     */
    public int imax = 16, jmax = 24, levels = 0;
    /**
     * Screen buffer size in pixels and the size of one map tile.
     */
    public int scrW = 176, scrH = 220,
            S_W = 32, S_H = 32;
    public int ga;
    /**
     * x and y are the camera's top-left in level pixels; Start sets y to 600.
     */
    public int x = 0, y = 604, test4 = 0, test6 = 0, test5 = 0;
    public int test;
    public boolean vibro = true, sound = true;
    public Graphics screendin;
    public Image screenBufer2;
    public String password = "none";
    public String lev;
    public Player over, bonus;
    public char ch;
    /**
     * Held control: 2, 4, 5, 6 or 8 for the matching digit or direction, 3 for star, 0 after a
     * release.
     */
    public int zn;
    public Command cmdMenu, cmdHelp, cmdNext;
    public Font fn;

    /**
     * Every load is wrapped in its own try block, so a missing resource leaves that field null
     * without stopping the rest of setup.
     */
    public GameScreen(Tarzan tarzan) {
        super();
        tn = tarzan;
        fn = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        screenBufer2 = Image.createImage(scrW, scrH);
        screendin = screenBufer2.getGraphics();
        setFullScreenMode(true);
        InputStream es = getClass().getResourceAsStream("/over.0.mid");
        try {
            over = Manager.createPlayer(es, "audio/midi");
            // Prefetching here lets the jingle start with less delay when it is played later.
            over.prefetch();
            es = null;
        } catch (Exception ex) {
        }
        InputStream is = getClass().getResourceAsStream("/bonus1.0.mid");
        try {
            bonus = Manager.createPlayer(is, "audio/midi");
            bonus.prefetch();
            is = null;
        } catch (Exception ex) {
        }
        try {
            logo = Image.createImage("/logo.png");
            zastavka = Image.createImage("/games--132x176.png");
            next = Image.createImage("/next.png");
        } catch (Exception e) {
        }
        try {
            images[56] = Image.createImage("/xoxot.png");
            images[57] = Image.createImage("/xoxot1.png");
            images[58] = Image.createImage("/xoxot2.png");
        } catch (Exception e) {
        }
        try {
            // The loop stops at the first image that fails to load, leaving it and all later slots
            // null.
            for (int i = 1; i < 56; i++)
                images[i] = Image.createImage("/spr" + i + ".png");
            // Slot 3 is cleared after the loop, so only frames from index 4 upward stay loaded for
            // that range.
            images[3] = null;
        } catch (Exception e) {
        }
        // Pools are filled once so that levels can reuse objects instead of allocating new ones.
        for (int i = 0; i < 90; i++) {
            object[i] = new Sprites(tarzan);
        }
        for (int i = 0; i < 55; i++) {
            puchok[i] = new liani(tarzan);
        }
        boss[0] = new Boss(tarzan);
        System.gc();
    }

    /**
     * Camera and hero-screen state must be reset before level runs, because level and zarisovka
     * use the art loaded here.
     */
    public void Start()
    {

        tn.gm.dx = 0;
        tn.gm.dy = 0;
        tn.gm.prig = false;
        tn.gm.verh = false;
        tn.gm.schet = 1;
        tn.gm.ekrx = 0;
        tn.gm.ekry = 0;
        tn.gm.hx = 64;
        tn.gm.hy = 90;
        x = 0;
        y = 600;
        // nachy is the largest camera y that risovanie allows, so the camera starts at the bottom
        // limit.
        tn.gm.nachy = y;
        try {
            if (levels < 4) {
                images[0] = Image.createImage("/pole1.png");
            } else {
                images[0] = Image.createImage("/pole1.png");
                images[2] = Image.createImage("/pole11.png");
            }
            // Slots 49 to 54 hold enemy frames that change by level; for example level 2 loads
            // spr70 into slot 49 and level 3 loads spr80.
            if (levels == 1 || levels == 4 || levels == 5) {
                images[55] = Image.createImage("/banan.png");
                for (int i = 49; i < 55; i++)
                    images[i] = Image.createImage("/spr" + i + ".png");
            } else if (levels == 2 || levels == 6) {
                images[55] = Image.createImage("/banan.png");
                for (int i = 49; i < 55; i++)
                    images[i] = Image.createImage("/spr" + (i + 21) + ".png");
            } else if (levels == 3 || levels == 7) {
                images[55] = Image.createImage("/serdce.png");
                for (int i = 49; i < 55; i++)
                    images[i] = Image.createImage("/spr" + (i + 31) + ".png");
            }
        } catch (Exception e) {
        }
        level();
    }

    public void Vibra() {
        if (vibro)
            try {
                Display.getDisplay(tn).vibrate(500);
            } catch (Exception e) {
            }
    }

    /**
     * Menu and Help store the current mode in mode2 before switching; Next advances to the next
     * level, resets pools, rebuilds it and restores the Menu and Help commands.
     */
    public void commandAction(Command c, Displayable d) {
        if (c == cmdMenu) {
            mode2 = mode;
            tn.menushka = 2;
            tn.menuMode = 0;
            mode = md_menu;
            tn.setMenu();
        } else if (c == cmdHelp) {
            mode2 = mode;
            tn.menushka = 2;
            mode = md_menu;
            tn.help();
        } else if (c == cmdNext) {
            levels++;
            obnuleniepolnoe();
            Start();
            podmenu();
        }
    }

    /**
     * The logo is centered 22 pixels left of middle, and y moves it vertically from the center.
     */
    public void drawlogo(int y) {
        screendin.setColor(0);
        screendin.fillRect(0, 0, scrW + 2, scrH + 2);
        screendin.drawImage(logo, (scrW >> 1) - 22, (scrH >> 1) + y, Graphics.HCENTER | Graphics.VCENTER);
    }

    public void keyPressed(int keycode) {

        ga = getGameAction(keycode);
        // The else branch runs only on the splash or logo screen with a key code between -100 and
        // 100; it stops the game loop, opens the menu and releases both splash images.
        if (!(mode == md_zastavka || mode == md_logo) || !(keycode > -100 && keycode < 100)) {

            if (mode == md_game) {

                // Later tests overwrite zn, so when a key matches more than one test the last
                // matching one wins.
                if (keycode == '*')
                    zn = 3;

                if (keycode == '4' || ga == Canvas.LEFT)
                    zn = 4;
                if (keycode == '5' || ga == Canvas.FIRE)
                    zn = 5;
                if (keycode == '6' || ga == Canvas.RIGHT)
                    zn = 6;
                if (keycode == '2' || ga == Canvas.UP)
                    zn = 2;
                if (keycode == '8' || ga == Canvas.DOWN)
                    zn = 8;
            }
        } else {
            tn.gm.stop = true;
            mode = md_menu;
            tn.menuMode = 0;
            tn.setMenu();
            logo = null;
            zastavka = null;
            repaint();
        }
    }

    /**
     * Releasing any mapped key clears zn, even if another mapped key is still held.
     */
    public void keyReleased(int keycode) {
        ga = getGameAction(keycode);
        if (keycode == '*')
            zn = 0;

        if (keycode == '4' || ga == Canvas.LEFT)
            zn = 0;
        if (keycode == '5' || ga == Canvas.FIRE)
            zn = 0;
        if (keycode == '6' || ga == Canvas.RIGHT)
            zn = 0;
        if (keycode == '2' || ga == Canvas.UP)
            zn = 0;
        if (keycode == '8' || ga == Canvas.DOWN)
            zn = 0;
    }

    /**
     * Reads level<n>.txt as 24 rows of 16 characters with one separator byte after each row; level
     * 0 reads nothing and leaves every tile 0.
     */
    public void level() {

        int i = 0, j = 0;
        int t = 0;
        // Pixel position of a tile is column times 32 and row times 32; for example column 3, row
        // 5 is at 96, 160.
        int a = S_W, b = S_H;
        int w = 0, h = 0;
        sym = new byte[24][16];

        lev = String.valueOf(levels);
        if (levels != 0) {
            InputStream is = getClass().getResourceAsStream("level" + lev + ".txt");
            DataInputStream dis = new DataInputStream(is);
            try {
                for (j = 0; j < jmax; j++) {
                    for (i = 0; i < imax; i++) {
                        ch = (char) dis.read();
                        // tile code is the character's position in this table
                        t = "/.-#v[mjzpb_".indexOf(ch);
                        sym[j][i] = (byte) t;
                        // Codes 4 and 5 become lianas of type 1 and 2 at the tile position.
                        if (t == 4) {
                            puchok[liani.ldex].newliani((byte) 1, i * a + w, j * b + h);
                            t = 0;
                        } else if (t == 5)
                        {
                            puchok[liani.ldex].newliani((byte) 2, i * a + w, j * b + h);
                            t = 0;
                        } else if (t == 2) {
                            object[Sprites.ldex].newSprites((byte) t, i * a, j * b, 10);
                            t = 0;

                        } else if (t == 8)
                        {
                            // Code 8 puts two sprites on the same tile: one of type 8 and one of
                            // type 2 with parameter 10.
                            object[Sprites.ldex].newSprites((byte) t, i * a, j * b, t);
                            t = 2;
                            object[Sprites.ldex].newSprites((byte) t, i * a, j * b, 10);

                        } else if (t == 10) // boss
                        {
                            boss[0] = new Boss(tn);
                            boss[0].newBoss(i * a, j * b);
                            t = 0;
                        } else if (t == 1)
                        {
                        } else {
                            object[Sprites.ldex].newSprites((byte) t, i * a, j * b, t);
                            t = 0;
                        }
                    }
                    // skip the line separator
                    dis.read();
                }
                // Any read error ends parsing silently, leaving the tiles not yet read at 0 before
                // the background is drawn.
                dis.close();
            } catch (Exception e) {
            }
        }
        zarisovka();
    }

    /**
     * Matches the stored password to the level it unlocks; an unmatched password starts level 1.
     */
    public void load() {
        if (password.compareTo("seft") == 0)
            levels = 2;
        else if (password.compareTo("wfrg") == 0)
            levels = 3;
        else
            if (password.compareTo("scpk") == 0)
            levels = 4;
        else if (password.compareTo("qxmf") == 0)
            levels = 5;
        else if (password.compareTo("utrj") == 0)
            levels = 6;
        else if (password.compareTo("hwzd") == 0)
            levels = 7;
        else {
            levels = 1;
        }
        tn.newGame = false;
        obnuleniepolnoe();
        Start();
    }

    /**
     * Removes the gameplay commands, stores the password that unlocks the next level, then shows
     * either the next-level screen or, after level 7, the final screen.
     */
    public void next() {

        removeCommand(cmdMenu);
        removeCommand(cmdHelp);
        if (cmdNext != null)
            removeCommand(cmdNext);

        if (levels == 1)
            password = "seft";
        else if (levels == 2)
            password = "wfrg";
        else if (levels == 3)
            password = "scpk";
        else if (levels == 4)
            password = "qxmf";
        else if (levels == 5)
            password = "utrj";
        else if (levels == 6)
            password = "hwzd";
        // Levels below 7 show the between-level screen; the Next command then triggers
        // commandAction, which advances levels.
        if (levels < 7) {
            if (next == null)
                try {
                    next = Image.createImage("/next.png");
                } catch (Exception e) {
                }
            mode = md_next;
            cmdNext = new Command(tn.st.get("Next>>"), Command.OK, 2);
            addCommand(cmdNext);
            setCommandListener(this);
        } else {
            try {
                next = Image.createImage("/over.png");
            } catch (Exception e) {
            }
            // At the end of the last level the MIDlet's sbros is called before switching to the
            // final screen.
            tn.myTT.sbros();
            mode = md_pobeda;
        }
    }

    /**
     * Clears the boss, both pool counters and the score so the next level fills the pools from
     * slot 0.
     */
    public void obnulenie()
    {
        boss[0].estj = false;
        if (Sprites.ldex != 0)
            Sprites.ldex = 0;
        if (liani.ldex != 0)
            liani.ldex = 0;
        tn.gm.scores = 0;
    }

    /**
     * Same reset as obnulenie, and also removes the Next command left by the between-level screen.
     */
    public void obnuleniepolnoe()
    {
        if (cmdNext != null)
            removeCommand(cmdNext);
        if (Sprites.ldex != 0)
            Sprites.ldex = 0;
        if (liani.ldex != 0)
            liani.ldex = 0;
        boss[0].estj = false;
        tn.gm.scores = 0;
    }

    public void paint(Graphics g) {

        // The buffer is drawn first so that mode screens and the hit overlay cover it.
        g.drawImage(screenBufer2, 0, 0, 20);
        if (mode == md_zastavka)
        {
            g.drawImage(zastavka, 0, 0, 20);
        } else if (mode == md_next) {
            g.setColor(0x000000);
            g.fillRect(0, 0, scrW, scrH);
            g.drawImage(next, (scrW >> 1) - 22, (scrH >> 1) - 22, Graphics.HCENTER | Graphics.VCENTER);
            g.setColor(0x298130);
            g.drawString("password:  " + password, (scrW >> 1) - 22, scrH - 81, Graphics.HCENTER | Graphics.TOP);
        } else if (mode == md_logo2) {
            g.drawImage(zastavka, 0, 0, 20);
        } else if (mode == md_pobeda) {
            g.setColor(0x000000);
            g.fillRect(0, 0, scrW, scrH);
            g.setColor(0xffffff);
            g.drawString(tn.st.get("GAME OVER"), (scrW >> 1) - 22, scrH - 61, Graphics.HCENTER | Graphics.TOP);
            g.drawImage(next, (scrW >> 1) - 22, (scrH >> 1) - 22, Graphics.HCENTER | Graphics.VCENTER);
        }
        if (tn.gm.bams)
        {
            g.setColor(0x000000);
            g.fillRect(0, 0, scrW, scrH);
            g.drawImage(images[56], (scrW >> 1) - 22, (scrH >> 1) - 22, Graphics.HCENTER | Graphics.VCENTER);
            // sch picks an extra overlay frame: 1 draws slot 57 and 2 draws slot 58.
            if (tn.myTT.sch >= 1) {
                g.drawImage(images[56 + tn.myTT.sch], (scrW >> 1) - 32, (scrH >> 1) + 2, Graphics.HCENTER | Graphics.VCENTER);
            }
        }
    }

    /**
     * Old commands are removed before new ones are added, so repeated calls leave one Menu and one
     * Help.
     */
    public void podmenu()
    {
        if (cmdMenu != null)
            removeCommand(cmdMenu);
        if (cmdHelp != null)
            removeCommand(cmdHelp);
        cmdMenu = new Command(tn.st.get("Menu"), Command.OK, 1);
        cmdHelp = new Command(tn.st.get("Help"), Command.OK, 2);
        addCommand(cmdMenu);
        addCommand(cmdHelp);
        setCommandListener(this);
    }

    /**
     * Runs one frame: draws the background, moves and clamps the camera, draws visible lianas,
     * hero, shot, sprites, boss and score icons into the buffer, then forces a repaint.
     */
    public void risovanie()
    {

        if (mode == md_game) {
            // The background is tiled as panels scrW wide from ekrx; the middle panel is drawn
            // always, plus the left one when x is below 160 or a third one two widths right
            // otherwise.
            if (x < 160) {
                screendin.drawImage(images[0], tn.gm.ekrx, tn.gm.ekry, 20);
            } else if (x > 159)
                screendin.drawImage(images[0], tn.gm.ekrx + scrW + scrW, tn.gm.ekry, 20);
            screendin.drawImage(images[0], tn.gm.ekrx + scrW, tn.gm.ekry, 20);
            if (levels > 3) {
                if (x < 160) {
                    screendin.drawImage(images[2], tn.gm.ekrx, tn.gm.ekry - scrH, 20);
                } else if (x > 159)
                    screendin.drawImage(images[2], tn.gm.ekrx + scrW + scrW, tn.gm.ekry - scrH, 20);
                screendin.drawImage(images[2], tn.gm.ekrx + scrW, tn.gm.ekry - scrH, 20);
            } else {
                if (x < 160) {
                    screendin.drawImage(images[0], tn.gm.ekrx, tn.gm.ekry - scrH, 20);
                } else if (x > 159)
                    screendin.drawImage(images[0], tn.gm.ekrx + scrW + scrW, tn.gm.ekry - scrH, 20);
                screendin.drawImage(images[0], tn.gm.ekrx + scrW, tn.gm.ekry - scrH, 20);
            }
            // Camera y is clamped to 0 through nachy, and x to 0 through 356, after adding this
            // frame's dy and dx.
            y += tn.gm.dy;
            if (y <= 0)
                y = 0;
            else if (y >= tn.gm.nachy)
                y = tn.gm.nachy;
            x += tn.gm.dx;
            if (x <= 0)
                x = 0;
            else if (x >= 356)
                x = 356;

            int iy, ix;
            for (int i = 0; i < liani.ldex; i++) {

                ix = puchok[i].x;
                iy = puchok[i].y;
                // An object is drawn only if its 32 by 32 box overlaps the screen; with x at 0, a
                // liana at x 170 is drawn at 170, but one at 200 is skipped.
                if (ix + S_W - x >= 0 && ix - x <= scrW && iy + S_H - y >= 0 && iy - y <= scrH) {
                    if (puchok[i].type == 1)
                        screendin.drawImage(images[11], ix - x, iy - y, 20);
                    else if (puchok[i].type == 2)
                        screendin.drawImage(images[9], ix - x, iy - y, 20);
                }
            }
            // ****************hero****************************
            int a;
            // The hero is drawn at screen coordinates, not level coordinates, and 8 pixels above
            // hy.
            int hx = tn.gm.hx;
            int hy = tn.gm.hy - 8;
            if (tn.gm.brosok) {
                if (tn.gm.hodp == 6) {
                    if (tn.gm.faza < 3) {
                        screendin.drawImage(images[48], hx, hy, 20);
                    } else {
                        screendin.drawImage(images[18], hx, hy, 20);
                    }
                } else
                    if (tn.gm.hodp == 4) {
                    if (tn.gm.faza < 3) {
                        screendin.drawImage(images[32], hx, hy, 20);
                    } else {
                        screendin.drawImage(images[24], hx, hy, 20);
                    }
                }
            } else {
                if (!tn.gm.prig) {
                    // a is the walk frame, half of the MIDlet's hod counter; it is replaced by
                    // faza or faza2 divided by 3 for climbing poses.
                    a = tn.myTT.hod >> 1;
                    if (tn.gm.padaet) {
                        if (tn.gm.hodp == 6) {
                            screendin.drawImage(images[40], hx, hy, 20);
                        } else if (tn.gm.hodp == 4) {
                            screendin.drawImage(images[44], hx, hy, 20);
                        }
                    } else {
                        if (zn == 6 && tn.gm.hod == 6) {
                            screendin.drawImage(images[13 + a], hx, hy, 20);
                        } else if (zn == 4 && tn.gm.hod == 4) {
                            screendin.drawImage(images[19 + a], hx, hy, 20);
                        } else if (tn.gm.lezit) {
                            a = tn.gm.faza / 3;
                            screendin.drawImage(images[32 + a], hx, hy, 20);
                        } else if (tn.gm.zalazim || tn.gm.slazim) {
                            a = tn.gm.faza2 / 3;
                            screendin.drawImage(images[34 + a], hx, hy, 20);
                        } else {
                            if (tn.gm.hodp == 6) {
                                screendin.drawImage(images[38], hx, hy, 20);
                            } else if (tn.gm.hodp == 4) {
                                screendin.drawImage(images[39], hx, hy, 20);
                            } else if (tn.gm.hod != 0) {
                                screendin.drawImage(images[38], hx, hy, 20);
                            }
                        }
                    }
                } else {
                    // In a jump, faza3 moves along the frames after slot 39 when moving right or
                    // slot 43 when moving left.
                    if (tn.gm.hod == 6) {
                        screendin.drawImage(images[39 + tn.gm.faza3], hx, hy, 20);
                    } else if (tn.gm.hod == 4) {
                        screendin.drawImage(images[43 + tn.gm.faza3], hx, hy, 20);
                    } else if (tn.gm.hod != 0) {
                        if (tn.gm.hodp == 4) {
                            screendin.drawImage(images[21], hx, hy, 20);
                        } else if (tn.gm.hodp == 6) {
                            screendin.drawImage(images[15], hx, hy, 20);
                        }
                    }
                }
            }
            // ****************konec geroia****************************
            if (tn.gm.fire) {
                screendin.drawImage(images[13], tn.gm.fx, tn.gm.fy, 20);
            }
            for (int i = 0; i < Sprites.ldex; i++) {
                ix = object[i].x;
                iy = object[i].y;
                int it = object[i].type;
                if (ix + S_W - x >= 0 && ix - x <= scrW && iy + S_H - y >= 0 && iy - y <= scrH) {
                    if (it == 2) {
                        screendin.drawImage(images[object[i].img], ix - x, iy - y, 20);

                    } else if (it == 3) {
                        if (object[i].estj) {
                            // Frame counters are halved so each image is shown for two consecutive
                            // values of faza.
                            int c = object[i].faza >> 1;
                            screendin.drawImage(images[3 + c], ix - x, iy - y, 20);
                        }

                    } else if (it == 6) {
                        if (object[i].brosok) {
                            screendin.drawImage(images[13], object[i].fx - x, object[i].fy - y, 20);
                        }
                        screendin.drawImage(images[7 + object[i].faza], ix - x, iy - y, 20);

                    } else if (it == 7) {
                        int c = object[i].faza >> 1;
                        screendin.drawImage(images[26 + c], ix - x, iy - y, 20);

                    } else if (it == 8) {
                        if (!object[i].pravo) {
                            // Type 8 frames are drawn 11 pixels lower, from slot 49 facing one way
                            // or slot 52 facing the other.
                            screendin.drawImage(images[49 + object[i].faza], ix - x, iy - y + 11, 20);
                        } else if (object[i].pravo) {
                            screendin.drawImage(images[52 + object[i].faza], ix - x, iy - y + 11, 20);

                        }
                    } else if (it == 9) {

                        int c = object[i].faza >> 1;
                        if (object[i].pravo) {
                            screendin.drawImage(images[51 + c], ix - x, iy + 7 - y, 20);
                        } else if (!object[i].pravo) {
                            screendin.drawImage(images[48 + c], ix - x, iy + 7 - y, 20);
                        }

                    } else if (it == 11) {
                        screendin.drawImage(images[12], ix - x, iy - y, 20);
                    }

                }
            }
            // The boss is drawn as a body image plus a second frame chosen by its faza, placed 20
            // pixels right and 35 pixels up.
            if (boss[0].estj && boss[0].x + S_W - x >= 0 && boss[0].x - x <= scrW && boss[0].y + S_H - y >= 0 && boss[0].y - y <= scrH) {
                screendin.drawImage(images[49], boss[0].x - x, boss[0].y - y, 20);
                screendin.drawImage(images[49 + boss[0].faza], boss[0].x - x + 20, boss[0].y - y - 35, 20);
            }
            // One score icon per point, 12 pixels apart; a score of 3 puts icons at x 1, 13 and
            // 25.
            for (a = 0; a < tn.gm.scores; a++) {
                screendin.drawImage(images[55], 1 + 12 * a, 1, 20);
            }
        }
        // serviceRepaints blocks until paint has run, so the frame is on screen before the caller
        // continues.
        repaint();
        serviceRepaints();
    }

    /**
     * Centers the logo vertically and enters logo mode, where keyPressed sends any ordinary key to
     * the menu.
     */
    public void startLogo() {
        logoy = scrH >> 1;
        mode = md_logo;
    }

    /**
     * Draws the first background from map rows 17 to 23 and columns 0 to 5, using each tile code
     * as an image index, then frees the map and enters game mode.
     */
    public void zarisovka() {
        int im = 6, jm = 17;
        byte t = 0;
        for (int j = 0; j < jm - 10; j++) {
            for (int i = 0; i < im; i++) {

                t = sym[j + jm][i];
                screendin.drawImage(images[t], i * S_W, j * S_H, 20);

            }
        }
        tn.gm.stop = false;
        sym = null;
        mode = md_game;
    }
}
