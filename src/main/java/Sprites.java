/**
 * One sprite slot. Its behaviour in move() is chosen by type, and newSprites() reuses the slot.
 */
public class Sprites{
	/**
	 * Shared by every instance and raised by each newSprites() call. TT moves only object[0] to
	 * object[ldex-1].
	 */
	public static byte ldex;//всего спрайтов на уровне
	public int beg=3;//скорость движения спрайтов
	public int vx=beg,vremja=0;//скорость движения и время движения
	public int x=0,y=0;
	public int img,faza=0;
	public int type;//тип
	public boolean estj=true,pravo=true,brosok=false,brpravo=true/*направление выстрела*/,verh=true,povorot=false;//есть спрайт?,куда смотрит вправо?,идет  выстрел?
	public Tarzan tn;
	public int fx,fy;//координаты спрайта который вылетает
	public Sprites(Tarzan tn)
	{
		this.tn=tn;
	}
	public void move(){
	if(this.type==8)
  {
  	// Type 8 patrols between -S_W and 512, reversing at each edge. faza cycles through frames 0, 1
  	// and 2.
  	if(x<-tn.gm.S_W){
  			pravo=true;
  			vx=beg;
  	}
  else if(x>512)
  {
  	pravo=false;
  	vx=-beg;
  }
  faza++;
  if(faza>=3){
  	faza=0;
  }
  x=this.x+vx;
  }
	
	
	else if(this.type==9)//boss
  {  
  	// The boss turns at 1 and 512. faza climbs to 7, then falls to 2, where a throw in progress
  	// ends.
  	if(x<1)
  	{
  		pravo=true;
  		vx=beg;
  	}
  	else if(x>512)
  	{
  		pravo=false;
  		vx=-beg;
  	}
  	if(this.verh)//верх
  	{
  		faza++;  	
  	  if(faza>=7)//если вверх
  	  {
  	  	this.verh=false;
  	  }
  	}
  	else if(!this.verh)//низ
  	{
  		faza--;
  		if(faza<=2)
  		{
  			brosok=false;
  			this.verh=true;
  		}
  	}
  x=this.x+vx;
  }
	  
	
	
	else if(this.type==6)//обезьяна
  {
    // After 100 ticks the monkey turns. newSprites starts faza at 1, so turning left runs 1, 0, -1
    // and turning right runs -1, 0, 1. vremja restarts after each turn.
    vremja++;
    if(vremja>=100)
  	{
  		povorot=true;
  	}
    if(povorot)
    {
    	if(this.pravo)//если вправо
    	{
    		faza--;
    		if(faza<0)
    		{
    			povorot=false;
    			pravo=false;
    			vremja=0;
    		}
    	}
    	else if(!this.pravo)//если влево
    	{
    		faza++;
    		if(faza>=1)
    		{
    			povorot=false;
    			pravo=true;
    			vremja=0;
    		}
    	}
   	}
    // Checks visibility one sprite width ahead on the facing side, S_H below y.
    int lookX=x;
    int lookY=y+tn.gm.S_H;
    if(this.pravo)
    {
    	lookX=x+tn.gm.S_W;
    	if(!this.brosok)
    	{
    		if( tn.gm.vidimostj(lookX, lookY, this.type) )
    		{
    			this.brpravo=this.pravo;
    			this.brosok=true;
    		}
    	}
    }
    else if(! this.pravo)//если мы смотрим влево
    {
    	lookX=x-tn.gm.S_W;
    	if(! this.brosok)
    	{
    		if( tn.gm.vidimostj(lookX, lookY, this.type) )
    		{
    			this.brpravo=this.pravo;  // что бы если мы посмотрим влево брошенные спрайт не двигался во время броска
    			this.brosok=true;
    		}
    	}
    }
    // The projectile moves 5 sideways and 5 down per tick and checks for a hit every tick.
    if(this.brosok)
    {
    	if(this.brpravo)//если бросок вправо
    	{
    		this.fx=this.fx+5;
    	}
    	else if(!this.brpravo)//если бросок влево
    	{
    		fx=fx-5;
    	}
  	    this.fy=this.fy+5;
  	    tn.gm.popadenie(fx, fy,this.type);
    	// Once off screen relative to the camera, the projectile returns to the sprite so the next
    	// throw starts there.
    	if(fx-tn.gs.x>tn.gs.scrW ||fx-tn.gs.x<0 ||fy-tn.gs.y<0 ||fy-tn.gs.y>tn.gs.scrH )//если выходим за границы экрана
    	{
    		this.brosok=false;
    		this.fx=x;
    		this.fy=y;
    	}	
     }
  }
	else if(type==7)//танец пальмы
	{
	  // These locals hide the fx and fy fields, so the palm's hit point is never stored.
	  int fx=x;
	  int fy=y+tn.gm.S_H;
	  if(tn.gm.vidimostj(fx, fy,type) )
	  {
	  	if(!brosok)
	  	{
			  brosok=true;        
		  }
	  }
	  if(brosok)
	  {
	  	// Computed before faza changes. The offset rises to 22 and falls back to 0, which ends the
	  	// sway.
	  	fy=y+faza*2;
	    if(verh)//wверх
	    {
	    	faza++;
	    	if(this.faza>=11)
	    	{
	    		this.verh=false;
	    	}
	    }
	    else if(this.verh==false)//вниз
	    {
	    	faza--;
	    	if(faza<=0)
	    	{
	    		brosok=false;
	    		this.verh=true;
	    	}
	    }
	  tn.gm.popadenie(fx, fy,type);
	  }
	  
	}
		
	else if(type==3)
		{
				// After the first step, faza swings between 2 and 5.
				if(this.pravo)
				{
			    faza--;
			    if(faza<=2)
			    {
			    	pravo=false;
			    }
				}
				else if(!this.pravo)
				{
					faza++;
					if(faza>=5)
					{
						pravo=true;
					}
				}			
			
		}
	
	}
	
	
  /**
   * Reinitialises this slot and counts it in ldex. The throw origin is reset to the new position.
   */
  public void newSprites(byte type,int x,int y,int img){//создание спрайта 
		this.x = x;
		this.y= y;
  	this.fx=x;
		this.fy=y;
		this.type = type;
		this.img = img;
  	ldex++;
		this.estj=true;
		this.brosok=false;//еще не бросал
  	if(type==3)//очки
  	{
  		// Each type 3 sprite placed adds one to gm.scores.
  		tn.gm.scores++;  		
  	}
  	else if(type==6)//обезьяны
  	{
  		faza=1;
  		pravo=true;
  	}
  	else if(type==7)//пальмы
  	{
  		faza=0;
  		verh=true;//пока можем подняться, а не опускаться
  	}
  }

}
