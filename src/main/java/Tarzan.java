/*
 * Acts as the MIDlet that creates the canvas, the game logic and the loop thread, and routes
 * commands between the main list menu, the password box, the options list and the help form.
 * setMenu builds the display for the current menuMode, and commandAction reads the same menuMode
 * to interpret a command, so handlers set menuMode before calling setMenu. menushka decides where
 * Back from help returns: to the game when it is 2, and to the menu when it is 1.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public class Tarzan extends MIDlet implements CommandListener  {
	
	public GameScreen gs;
  public Game gm;
  public Sprites sp;
  public Boss bs;
	public Strings st = new Strings();
	public TT myTT;
	
	
	//menu
	public List menu;
  public TextBox zapisj;
  public Form help;
  public boolean newGame;
	public int menuMode;
	public int menushka=0;
	public Command cmdOk;
	public Command cmdBack;




  public Tarzan() {
//-----------------Создание	
  	gs = new GameScreen(this);
  	gm=new Game(this);
	// TT starts its thread in its constructor, and its loop reads gs and gm at once, so those are
	// created first.
	myTT = new TT(this);

//-----------------установки и настройки	
    newGame = true;
  	menuMode = 0;
  }

  protected void startApp() {
		Displayable curDisplay = Display.getDisplay(this).getCurrent();
		// A null current display means a first start, so the canvas is shown in the second logo
		// mode. Otherwise whatever was showing on resume is restored.
		if(curDisplay == null){
			Display.getDisplay(this).setCurrent(gs);
			gs.mode = GameScreen.md_logo2;//логотип
			gs.podmenu();
		}else{
			Display.getDisplay(this).setCurrent(curDisplay);
			if(curDisplay == gs){

			}
		}
	}
	
	public void pauseApp() {
	}
	
	public void destroyApp(boolean arg0) {
	}
	
	
	public void quit(){
		try {
			destroyApp(false);
			notifyDestroyed();
		} catch(Exception e) {
		}
	}
	public void help(){
		String title="", story="", controls="";
		if(st.locale == "ru") {
			title = "Помощь";
			story = "Перемещаться по уровню можно прыгая с ветки на ветку или ползая по лианам."+
			"Остерегайтесь встречи с жителями джунглей, они опасны для вас. Для перехода на следующий уровень вам необходимо собрать все бананы "+
			"(колличество указано в верху дислея) , или кидая кокосы победить шершня."+
			"После каждого уровня на дисплее появляется пароль, с помощью которого можно в дальнейшем  начинать игру с этого уровня.";

			controls	= "\n\nУправление:"+
						    "\nv,8 -вниз ,"+
						    "\n^,2 - вверх,"+
						    "\n>,6 -вправо ,"+
						    "\n<,4 - влево,"+
						    "\nok,5 - прыжок,"+
						    "\n,* - бросок,"+
						    "\n";
		} else {
			title = "Help";
			story = "Move through the jungle by jumping from branch to branch, "+
			        "or by crawling on vines. Stay away from the Jungle inhabitants."+
			        "To pass to the next level you have to gather all the bananas "+
			        "(their quantity is shown on the screen above) or throw cocoanuts to kill the giant hornet!"+
			        "When the level is passed successfully a password pops up, this password will help you in the future "+
			        "to start a game from this same place..";

			controls = "\n\nControls:"+
	        			    "\n>,6 - right,"+
	        			    "\n<,4 - left,"+
	        			    "\nv,8 - down,"+
	        			    "\n^,2 - up,"+
	        			    "\nok,5 - jamp,"+
	        			    "\n,* - fire,"+
	        			    "\n";
		}
		help = new Form(title);
		help.append(story+ controls);
		
		cmdBack = new Command(st.get("Back"), Command.BACK, 1);
		help.addCommand(cmdBack);		
		help.setCommandListener(this);
		Display.getDisplay(this).setCurrent(help);
	}

	
	public void setMenu(){
		// Marks help as reached from the menu, so that its Back button returns here.
		menushka=1;
		gs.removeCommand(gs.cmdMenu);
		gs.removeCommand(gs.cmdHelp);
		if (gs.cmdNext != null) gs.removeCommand(gs.cmdNext);
		gs.mode = GameScreen.md_menu;//меню
		switch(menuMode){
		case 0:
			menu = new List("Tarzan",List.IMPLICIT);
        // Continue is only listed once a game has begun, and commandAction shifts the index when
        // newGame is true to keep its case numbers aligned.
        if (!newGame) {
            menu.append(st.get("Continue"),null);
        }
      	menu.append(st.get("New Game"),null);
	      menu.append(st.get("Load Game"),null);
	      menu.append(st.get("Help"),null);
	      menu.append(st.get("Options"),null);
	      // Shows the other language's name, so picking it toggles locale.
	      if (st.locale == "ru") {
	          menu.append("English",null);
	      } else {
	          menu.append("Русский",null);
	      }
	      menu.append(st.get("About"),null);
	      menu.append(st.get("Exit"),null);
	      menu.setCommandListener(this);
	      Display.getDisplay(this).setCurrent(menu);
	      break;
		case 1://проверка пароля 
		  zapisj=new TextBox(st.get("Enter Password"),"",4,TextField.ANY);
		  cmdOk = new Command("ok", Command.OK, 1);
	    zapisj.addCommand(cmdOk);
	    zapisj.setCommandListener(this);
	    Display.getDisplay(this).setCurrent(zapisj);
			break;
		case 3:
				menu = new List(st.get("Options"),List.MULTIPLE);
				menu.append(st.get("Sounds"),null);
				menu.append(st.get("Vibration"),null);
			// Pre-checks the boxes from the current sound and vibration flags; on Back,
			// commandAction reads them back.
			menu.setSelectedIndex(0,gs.sound);
			menu.setSelectedIndex(1,gs.vibro);

			cmdBack = new Command(st.get("Back"), Command.BACK, 1);
			menu.addCommand(cmdBack);

			menu.setCommandListener(this);
			Display.getDisplay(this).setCurrent(menu);
		case 4:
			
			break;
		}
     
		System.gc();
	}
	
	public void commandAction(Command cmd, Displayable displayable) {
		//форма, чтобы вернуться в меню или куда сначало
		if(displayable == help && cmd == cmdBack){
			if(menushka==2)
			{
			  gs.mode=GameScreen.md_game;//игра
			  Display.getDisplay(this).setCurrent(gs);
		 }
		 else if(menushka==1)
		 {
			menuMode=0;
		  gs.mode=GameScreen.md_menu;//меню
      setMenu();
      Display.getDisplay(this).setCurrent(menu);
		  }
	    }
		else{
    //menu
	    switch (menuMode){
	    case 0:
			int mi = menu.getSelectedIndex();
			if (newGame) {
				// For example, with newGame true the list starts at New Game, so index 0 becomes
				// case 1 and index 6 (Exit) becomes case 7.
				mi++;
			}
			switch (mi){
			case 0://возобновить игру
				// Resumes by unpausing and restoring the mode saved in mode2.
				if (newGame==false) {
					gs.podmenu();
					gm.stop=false; 
			    gs.mode=gs.mode2;
			    Display.getDisplay(this).setCurrent(gs);
			    return;
				}
			case 1://с начала
				newGame = false;
               			 gs.podmenu();
              // Does a full reset, then a per-level reset, and sets level 1 before Start builds
              // it.
              gs.obnuleniepolnoe();
				gs.obnulenie();
				gs.levels=1;
				gs.Start();
				Display.getDisplay(this).setCurrent(gs);
				
				break;
			case 2://проверка пароля, или как идти
				menuMode = 1;
				setMenu();
				break;
			case 3://Help
				help();
				break;
			case 4://настройки
				menuMode = 3;
				setMenu();
				break;
            case 5:
            	// Toggles the literal locale, then rebuilds the list so every label is fetched
            	// again.
            	if(st.locale == "ru") {
                    st.locale = "en";
            	} else {
                    st.locale = "ru";
            	}
            	setMenu();
                break;	
			case 6:
				// Reloads the logo and title images that were freed when the intro ended, then
				// replays the intro as the About screen. A load failure leaves the image null.
				if(gs.logo == null){
					try {
						gs.logo = Image.createImage("/logo.png");
					} catch (Exception e) {
					}
				}
				if(gs.zastavka == null){
					try {
						gs.zastavka = Image.createImage("/zastavka.png");
					} catch (Exception e) {
					}
				}
				gs.startLogo(); 
				Display.getDisplay(this).setCurrent(gs);
				break;
			case 7:
				quit();
				break;
			}
			break;
			
		case 1://password
			if(cmd==cmdOk)
			{
				// The entry of up to four characters goes to gs.password, and gs.load acts on it.
				// The canvas is shown even when the box is left without ok.
				gs.password = zapisj.getString();
				gs.podmenu();
				gs.load();
				
			}
			Display.getDisplay(this).setCurrent(gs);
		case 2:
			
			break;
		
	    case 3:
			//форма настроек

			if(displayable == menu && cmd == cmdBack){
				// getSelectedFlags fills the two slots in list order: sound first, then vibration.
				boolean[] selected = new boolean[2];
				menu.getSelectedFlags(selected);
				gs.sound = selected[0];
				gs.vibro = selected[1]; 

				menuMode = 0;
				setMenu();
				Display.getDisplay(this).setCurrent(menu);
			}

		case 4:
			if(displayable == menu && cmd == cmdBack){
				menuMode = 0;
				setMenu();
			}
		}
		}
	}
  
}
