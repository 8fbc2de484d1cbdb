/**
 * One vine on the level. newliani() places it and counts it in the shared ldex.
 */
public class liani{
	public static byte ldex;//всего лиан на уровне
	public int x=0,y=0;
	public int type;//тип лианы на уровне
	public Tarzan tn;
	public liani(Tarzan tn) {
	this.tn=tn;
	}
  public void newliani(byte type,int x,int y){
  	this.x = x;
		this.y= y;
		this.type = type;
		ldex++;
	}
  
}
