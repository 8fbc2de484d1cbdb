/*
 * Maps English interface labels to Russian text, and get returns either the label itself or its
 * Russian form depending on locale. The constructor always leaves locale at "en", whatever the
 * device property reports; the property value must have at least two characters for substring to
 * succeed.
 */
import java.util.Hashtable;

public class Strings {
	public String locale;
	private Hashtable texts = new Hashtable();
		
	public Strings(){
		locale = System.getProperty("microedition.locale");
		if(locale != null){
			locale = locale.substring(0,2).toLowerCase(); 
		}else{
			locale = "en";
		}
		if(locale.compareTo("en") == 0){
			locale = "en";
		}else{
			locale = "en";
		}
		locale="en";
		texts.put("Continue","Продолжить");
		texts.put("New Game","Новая Игра");
		texts.put("Load Game","Загрузить");
		texts.put("Options","Настройки");
		texts.put("English","Английский");
		texts.put("Russian","Русский");
				
		//form
		texts.put("Enter Password","Введите пароль");
		texts.put("Sounds","Звук");
		texts.put("Vibration","Вибрация");		
				
		//menu
		texts.put("Help","Помощь");
		texts.put("About","О Программе");
		texts.put("Exit","Выход");
		texts.put("NEXT","Дальше");
		texts.put("Menu","Меню");
		texts.put("Next>>","Дальше>>");
		texts.put("GAME OVER","Конец Игры");
		texts.put("Back","Назад");
		texts.put("Menu","Меню");
	}
		
	public String get(String key){
		String str;
		// This is a reference comparison, so it matches when locale holds the literal "ru"
		// assigned in the menu handler. Any other locale returns the key unchanged, so "###" only
		// appears for a Russian lookup of an unlisted key.
		if( locale == "ru")
		{
			 str = (String)texts.get(key);
		}
		else
		{
			str=key;
		}
		if(str == null){
			str = "###"; 
		}
		return str;
	}
		
}
