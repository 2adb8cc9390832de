/*
 * Shows a title-less screen of twenty check boxes and a commit label, and attaches a separate
 * listener object to each one. Each listener is constructed with this activity, so the reaction to
 * a tick or to the commit tap is delegated to those classes, not handled here. The activity also
 * registers itself with the application singleton and reports pause and resume to Umeng analytics.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quavinia.control.base.MyLoveApplication;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

public class MoreXqActivity  extends Activity{
	
	/**
	 * Package-private rather than private, so classes in this package that are handed this
	 * activity, as every listener below is, can reach it.
	 */
	StringBuffer buffer=new StringBuffer();

	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        
	        // Must run before setContentView; requesting a window feature after content is set
	        // throws an AndroidRuntimeException.
	        requestWindowFeature(Window.FEATURE_NO_TITLE);

	        this.setContentView(R.layout.popu_xq_item);
	        
	        MyLoveApplication.getInstance().addActivity(this);
	        
	        // findViewById returns null for an id that is not in popu_xq_item, and the
	        // setOnCheckedChangeListener call on that box would then throw a NullPointerException.
	        CheckBox che1 = (CheckBox)this.findViewById(R.id.ch1);
	        CheckBox che2 = (CheckBox)this.findViewById(R.id.ch2);
	        CheckBox che3 = (CheckBox)this.findViewById(R.id.ch3);
	        CheckBox che4 = (CheckBox)this.findViewById(R.id.ch4);
	        CheckBox che5 = (CheckBox)this.findViewById(R.id.ch5);
	        CheckBox che6 = (CheckBox)this.findViewById(R.id.ch6);
	        CheckBox che7 = (CheckBox)this.findViewById(R.id.ch7);
	        CheckBox che8 = (CheckBox)this.findViewById(R.id.ch8);
	        CheckBox che9 = (CheckBox)this.findViewById(R.id.ch9);
	        CheckBox che10 = (CheckBox)this.findViewById(R.id.ch10);
	        
	        CheckBox che11 = (CheckBox)this.findViewById(R.id.ch11);
	        CheckBox che12 = (CheckBox)this.findViewById(R.id.ch12);
	        CheckBox che13 = (CheckBox)this.findViewById(R.id.ch13);
	        CheckBox che14 = (CheckBox)this.findViewById(R.id.ch14);
	        CheckBox che15 = (CheckBox)this.findViewById(R.id.ch15);
	        CheckBox che16 = (CheckBox)this.findViewById(R.id.ch16);
	        CheckBox che17 = (CheckBox)this.findViewById(R.id.ch17);
	        CheckBox che18 = (CheckBox)this.findViewById(R.id.ch18);
	        CheckBox che19 = (CheckBox)this.findViewById(R.id.ch19);
	        CheckBox che20 = (CheckBox)this.findViewById(R.id.ch20);
	        final TextView commitText = (TextView)this.findViewById(R.id.xq_commit);	

	        
	        	
	        // Each box gets its own listener instance. The pairing is by position, not by letter:
	        // che1 gets CookingTagListener, che2 to che8 get B to H, and InterestTagListenerA goes
	        // on che20 at the end.
	        che1.setOnCheckedChangeListener(new CookingTagListener(this));
	        
	        che2.setOnCheckedChangeListener(new InterestTagListenerB(this));
	        
	        che3.setOnCheckedChangeListener(new InterestTagListenerC(this));
	        
	        che4.setOnCheckedChangeListener(new InterestTagListenerD(this));
	        
	        che5.setOnCheckedChangeListener(new InterestTagListenerE(this));
	        
	        che6.setOnCheckedChangeListener(new InterestTagListenerF(this));
	        
	        che7.setOnCheckedChangeListener(new InterestTagListenerG(this));
	        
	        che8.setOnCheckedChangeListener(new InterestTagListenerH(this));
		    
		    che9.setOnCheckedChangeListener(new PaintingTagListener(this));
		    
		    che10.setOnCheckedChangeListener(new ReadingTagListener(this));
		    
		    che11.setOnCheckedChangeListener(new GardeningTagListener(this));
		    
		    che12.setOnCheckedChangeListener(new MusicTagListener(this));
		    
		    che13.setOnCheckedChangeListener(new ShoppingTagListener(this));
		    
		    che14.setOnCheckedChangeListener(new MovieTagListener(this));
		    
		    che15.setOnCheckedChangeListener(new InternetTagListener(this));
		    
		    che16.setOnCheckedChangeListener(new PhotographyTagListener(this));
		    
		    che17.setOnCheckedChangeListener(new VideoGameTagListener(this));
		    
		    che18.setOnCheckedChangeListener(new SportsTagListener(this));
		    
		    che19.setOnCheckedChangeListener(new TravelTagListener(this));
		   
		    che20.setOnCheckedChangeListener(new InterestTagListenerA(this));
		    
		    
		    // The commit label is a plain TextView that gets a click listener, so it acts as the
		    // submit button.
		    commitText.setOnClickListener(new XqSubmitClickListener(this));
		  
	 }


	 /**
	  * Umeng counts a session from these onResume and onPause pairs, so each override must keep
	  * calling super and the agent.
	  */
	 @Override
	  public void onPause() {
	    super.onPause();
	    MobclickAgent.onPause(this);
	  }
	  
	  @Override
	  public void onResume() {
	    super.onResume();
	    MobclickAgent.onResume(this);
	  }

}
