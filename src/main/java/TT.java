/*
 * Runs the game loop on its own thread, which the constructor starts, and steps whichever mode
 * GameScreen reports on each pass. In game mode, unless stopped, it advances a thrown axe, moves
 * sprites, the first boss, the jump and the hero, then redraws. The logo, title and victory modes
 * are timed against logotime, which the logo steps keep refreshing and sbros resets.
 */
import javax.microedition.lcdui.Image;

public class TT extends Thread {
	public Tarzan tn;
	public long newtime,logotime;
	public int hod=0;
	public int sch=0;
	public boolean verh=true;
	public TT(Tarzan tn) {
		this.tn = tn;
		start();
	}
	public void run() {
		while (isAlive()) {
			newtime = System.currentTimeMillis();			
			// игра
			if (tn.gs.mode == GameScreen.md_game) {
			if (tn.gm.stop == false) {
				// hod runs 1..13 and then wraps from 14 back to 2, so 0 and 1 only occur before
				// the first wrap.
				hod++;
				if(hod>=14)
				{
					hod=2;
				}
        if(tn.gm.fire)
        {
        	tn.gm.axefly();
        } 
				
			// общее движение всех спрайтов
			  for(int i=0;i<Sprites.ldex;i++)
			  {       
       // Only types 3 and 6 and above are stepped; Sprites.ldex counts every sprite created.
       if (tn.gs.object[i].type == 3 || tn.gs.object[i].type >= 6) {
             tn.gs.object[i].move();
			  }    
	     }	
	   if(tn.gs.boss[0].estj)
	   	{
	   		tn.gs.boss[0].move();
	   	}
			if (tn.gm.prig) {
				tn.gm.jamp();
			}
			tn.gm.herodr();
   tn.gs.risovanie();				
			}
			// While bams is set, sch swings 0→2→0, and bams clears 3000 ms after logotime.
			if(tn.gm.bams)
  	{
			if(verh)
  	  {
  	  	sch++;
  	  	if(sch>=2)
  	  	{
  	  		verh=false;
  	  	}
  	  	
  	  }
  	  else if(!verh)
  	  {
  	  	sch--;
  	  	if(sch<=0)
  	  	{
  	  		verh=true;
  	  	}
  	  	
  	  }
    if(newtime-logotime>=3000)
    	{
    		tn.gm.bams=false;
    	}
   }
			}
			// показ логотипа
			else if (tn.gs.mode == GameScreen.md_logo2) {
				if (tn.gs.logoy > 0) {
					tn.gs.logoy = tn.gs.logoy - 2;
					logotime = newtime;
				}
				if (newtime - logotime >= 1500) {
					try {
						tn.gs.zastavka = Image.createImage("/zastavka.png");
					} catch (Exception e) {
					}
					tn.gs.startLogo();
				}
				tn.gs.repaint();
			}

			// показ логотипа
			else if (tn.gs.mode == GameScreen.md_logo) {
				if (tn.gs.logoy > 0) {
					tn.gs.logoy = tn.gs.logoy - 2;
					logotime = newtime;
					tn.gs.drawlogo(tn.gs.logoy);
					tn.gs.repaint();
					tn.gs.serviceRepaints();
				}
				if (newtime - logotime >= 2000) {
					tn.gs.mode = GameScreen.md_zastavka;
					tn.gs.repaint();
				}
			}

			// показ названия
			else if (tn.gs.mode == GameScreen.md_zastavka) {
				if (newtime - logotime >= 5000) {
					tn.gs.mode = GameScreen.md_menu;
					tn.menuMode = 0;
					tn.setMenu();
					tn.gs.logo = null;
					tn.gs.zastavka = null;
					System.gc();
					tn.gs.repaint();
				}
			}

			
			// дальше
			else if (tn.gs.mode == GameScreen.md_pobeda) {
				if (newtime - logotime >= 5000) {
					tn.newGame = true;
					tn.gs.mode = GameScreen.md_menu;
					tn.menuMode = 0;
					tn.setMenu();
					tn.gs.next = null;
				}
			}

			// Elapsed time is never negative, so pause is at most 5 and the clamp makes each sleep
			// 5 ms.
			long pause = 5 - (System.currentTimeMillis() - newtime);
			if (pause < 5) {
				pause = 5;
			}
			try {
				sleep(pause);
			} catch (Exception ex) {
			}
		}
	}
	public void sbros() {
		logotime = newtime;
	}


}
