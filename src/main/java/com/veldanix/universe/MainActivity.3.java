package com.veldanix.universe;

import android.app.Activity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class MainActivity extends Activity {
	
	/**
	 * Each value field is paired with a lower bound, an upper bound and a per-call delta, for
	 * example ax with axmin, axmax and az. Bounds and deltas start at zero, so until they are
	 * assigned, change() leaves every value where it is.
	 */
	public class GameView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
		float ax = 5.0F;
		float axmin, axmax, az;
		int bx = 2;
		int bxmin, bxmax, bz;
		int cx = 1;
		int cxmin, cxmax, cz;
		int dx = 5;
		int dxmin, dxmax, dz;
		float ex = 4.0F;
		float exmin, exmax, ez;
		int fx = 36;
		int fxmin, fxmax, fz;
		int gx = 1;
		int gxmin, gxmax, gz;
		int hx = 0;
		int hxmin, hxmax, hz;
		float kx = 5.0F;
		float kxmin, kxmax, kz;
		int lx = 8;
		int lxmin, lxmax, lz;
		int mx = 20;
		int mxmin, mxmax, mz;
		int nx = 1;
		int nxmin, nxmax, nz;
		int ox = 40;
		int oxmin, oxmax, oz;
		int px = 0;
		int pxmin, pxmax, pz;
		
		float qx = 40.0F;
		float qxmin, qxmax, qz;
		float rx = 10.0F;
		float rxmin, rxmax, rz;
		float sx = 40.0F;
		float sxmin, sxmax, sz;
		float tx = 60.0F;
		float txmin, txmax, tz;
		float ux = 20.0F;
		float uxmin, uxmax, uz;
		
		float vx = 5.0F;
		float vxmin, vxmax, vz;
		int wx = 10;
		int wxmin, wxmax, wz;
		int xx = 8;
		int xxmin, xxmax, xz;
		float yx = 1.0F;
		float yxmin, yxmax, yz;
				
		/*
		 * Steps each value by its delta. With both bounds set the delta bounces
		 * between them; with only one bound set the value stops at that bound.
		 */
		public void change(){
			// A bound counts as set only when it is nonzero, so zero cannot serve as a real limit,
			// while negative bounds do work. The delta's sign is flipped before the step, so the
			// same call already moves away from the crossed bound. Example: ax 5, az 2, axmin 1,
			// axmax 6 gives 7 > 6, so az becomes -2 and ax becomes 3. Landing exactly on a bound
			// does not flip. A delta wider than the range can still step past the other bound.
			if((axmin != 0) && (axmax != 0)){
				if(ax + az < axmin){
					az = Math.abs(az);
				}else if(ax + az > axmax){
					az = -Math.abs(az);
				}
			}
			// With only one bound set, a step that would cross it is skipped. The value stays
			// short of the bound instead of being moved onto it, and a delta pointing away from
			// that bound is never limited. Example: axmin 0, axmax 7, ax 5, az 3 gives 8 > 7, so
			// ax stays 5 on every call. With both bounds set or neither set, the full delta is
			// always added.
			ax += ((axmax == 0.0f) && (axmin != 0) && (ax + az < axmin)) || 
			((axmin == 0) && (axmax != 0) && (ax + az > axmax)) ? 0.0f : az;
			
			if((bxmin != 0) && (bxmax != 0)){
				if(bx + bz < bxmin){
					bz = Math.abs(bz);
				}else if(bx + bz > bxmax){
					bz = -Math.abs(bz);
				}
			}
			bx += ((bxmax == 0) && (bxmin != 0) && (bx + bz < bxmin)) || 
			((bxmin == 0) && (bxmax != 0) && (bx + bz > bxmax)) ? 0 : bz;
			
			if((cxmin != 0) && (cxmax != 0)){
				if(cx + cz < cxmin){
					cz = Math.abs(cz);
				}else if(cx + cz > cxmax){
					cz = -Math.abs(cz);
				}
			}
			cx += ((cxmax == 0) && (cxmin != 0) && (cx + cz < cxmin)) || 
			((cxmin == 0) && (cxmax != 0) && (cx + cz > cxmax)) ? 0 : cz;
			
			if((dxmin != 0) && (dxmax != 0)){
				if(dx + dz < dxmin){
					dz = Math.abs(dz);
				}else if(dx + dz > dxmax){
					dz = -Math.abs(dz);
				}
			}
			dx += ((dxmax == 0) && (dxmin != 0) && (dx + dz < dxmin)) || 
			((dxmin == 0) && (dxmax != 0) && (dx + dz > dxmax)) ? 0 : dz;
			
			if((exmin != 0) && (exmax != 0)){
				if(ex + ez < exmin){
					ez = Math.abs(ez);
				}else if(ex + ez > exmax){
					ez = -Math.abs(ez);
				}
			}
			ex += ((exmax == 0.0f) && (exmin != 0) && (ex + ez < exmin)) || 
			((exmin == 0) && (exmax != 0) && (ex + ez > exmax)) ? 0.0f : ez;
			
			if((fxmin != 0) && (fxmax != 0)){
				if(fx + fz < fxmin){
					fz = Math.abs(fz);
				}else if(fx + fz > fxmax){
					fz = -Math.abs(fz);
				}
			}
			fx += ((fxmax == 0) && (fxmin != 0) && (fx + fz < fxmin)) || 
			((fxmin == 0) && (fxmax != 0) && (fx + fz > fxmax)) ? 0 : fz;
			
			if((gxmin != 0) && (gxmax != 0)){
				if(gx + gz < gxmin){
					gz = Math.abs(gz);
				}else if(gx + gz > gxmax){
					gz = -Math.abs(gz);
				}
			}
			gx += ((gxmax == 0) && (gxmin != 0) && (gx + gz < gxmin)) || 
			((gxmin == 0) && (gxmax != 0) && (gx + gz > gxmax)) ? 0 : gz;
			
			if((hxmin != 0) && (hxmax != 0)){
				if(hx + hz < hxmin){
					hz = Math.abs(hz);
				}else if(hx + hz > hxmax){
					hz = -Math.abs(hz);
				}
			}
			hx += ((hxmax == 0) && (hxmin != 0) && (hx + hz < hxmin)) || 
			((hxmin == 0) && (hxmax != 0) && (hx + hz > hxmax)) ? 0 : hz;
			
			if((kxmin != 0) && (kxmax != 0)){
				if(kx + kz < kxmin){
					kz = Math.abs(kz);
				}else if(kx + kz > kxmax){
					kz = -Math.abs(kz);
				}
			}
			kx += ((kxmax == 0.0f) && (kxmin != 0) && (kx + kz < kxmin)) || 
			((kxmin == 0) && (kxmax != 0) && (kx + kz > kxmax)) ? 0.0f : kz;
			
			if((lxmin != 0) && (lxmax != 0)){
				if(lx + lz < lxmin){
					lz = Math.abs(lz);
				}else if(lx + lz > lxmax){
					lz = -Math.abs(lz);
				}
			}
			lx += ((lxmax == 0) && (lxmin != 0) && (lx + lz < lxmin)) || 
			((lxmin == 0) && (lxmax != 0) && (lx + lz > lxmax)) ? 0 : lz;
			
			if((mxmin != 0) && (mxmax != 0)){
				if(mx + mz < mxmin){
					mz = Math.abs(mz);
				}else if(mx + mz > mxmax){
					mz = -Math.abs(mz);
				}
			}
			mx += ((mxmax == 0) && (mxmin != 0) && (mx + mz < mxmin)) || 
			((mxmin == 0) && (mxmax != 0) && (mx + mz > mxmax)) ? 0 : mz;
			
			if((nxmin != 0) && (nxmax != 0)){
				if(nx + nz < nxmin){
					nz = Math.abs(nz);
				}else if(nx + nz > nxmax){
					nz = -Math.abs(nz);
				}
			}
			nx += ((nxmax == 0) && (nxmin != 0) && (nx + nz < nxmin)) || 
			((nxmin == 0) && (nxmax != 0) && (nx + nz > nxmax)) ? 0 : nz;
			
			if((oxmin != 0) && (oxmax != 0)){
				if(ox + oz < oxmin){
					oz = Math.abs(oz);
				}else if(ox + oz > oxmax){
					oz = -Math.abs(oz);
				}
			}
			ox += ((oxmax == 0) && (oxmin != 0) && (ox + oz < oxmin)) || 
			((oxmin == 0) && (oxmax != 0) && (ox + oz > oxmax)) ? 0 : oz;
			
			if((pxmin != 0) && (pxmax != 0)){
				if(px + pz < pxmin){
					pz = Math.abs(pz);
				}else if(px + pz > pxmax){
					pz = -Math.abs(pz);
				}
			}
			px += ((pxmax == 0) && (pxmin != 0) && (px + pz < pxmin)) || 
			((pxmin == 0) && (pxmax != 0) && (px + pz > pxmax)) ? 0 : pz;


			
			// The float fields follow the same rules as the int fields above. Each value is
			// updated on its own, so the order of these blocks does not change the result.
			if((qxmin != 0.0f) && (qxmax != 0.0f)){
				if(qx + qz < qxmin){
					qz = Math.abs(qz);
				}else if(qx + qz > qxmax){
					qz = -Math.abs(qz);
				}
			}
			qx += ((qxmax == 0.0f) && (qxmin != 0) && (qx + qz < qxmin)) || 
			((qxmin == 0) && (qxmax != 0) && (qx + qz > qxmax)) ? 0.0f : qz;
			
			if((rxmin != 0.0f) && (rxmax != 0.0f)){
				if(rx + rz < rxmin){
					rz = Math.abs(rz);
				}else if(rx + rz > rxmax){
					rz = -Math.abs(rz);
				}
			}
			rx += ((rxmax == 0.0f) && (rxmin != 0) && (rx + rz < rxmin)) || 
			((rxmin == 0) && (rxmax != 0) && (rx + rz > rxmax)) ? 0.0f : rz;
			
			if((sxmin != 0.0f) && (sxmax != 0.0f)){
				if(sx + sz < sxmin){
					sz = Math.abs(sz);
				}else if(sx + sz > sxmax){
					sz = -Math.abs(sz);
				}
			}
			sx += ((sxmax == 0.0f) && (sxmin != 0) && (sx + sz < sxmin)) || 
			((sxmin == 0) && (sxmax != 0) && (sx + sz > sxmax)) ? 0.0f : sz;
			
			if((txmin != 0.0f) && (txmax != 0.0f)){
				if(tx + tz < txmin){
					tz = Math.abs(tz);
				}else if(tx + tz > txmax){
					tz = -Math.abs(tz);
				}
			}
			tx += ((txmax == 0.0f) && (txmin != 0) && (tx + tz < txmin)) || 
			((txmin == 0) && (txmax != 0) && (tx + tz > txmax)) ? 0.0f : tz;
			
			if((uxmin != 0.0f) && (uxmax != 0.0f)){
				if(ux + uz < uxmin){
					uz = Math.abs(uz);
				}else if(ux + uz > uxmax){
					uz = -Math.abs(uz);
				}
			}
			ux += ((uxmax == 0.0f) && (uxmin != 0) && (ux + uz < uxmin)) || 
			((uxmin == 0) && (uxmax != 0) && (ux + uz > uxmax)) ? 0.0f : uz;
			
			
			if((vxmin != 0.0f) && (vxmax != 0.0f)){
				if(vx + vz < vxmin){
					vz = Math.abs(vz);
				}else if(vx + vz > vxmax){
					vz = -Math.abs(vz);
				}
			}
			vx += ((vxmax == 0.0f) && (vxmin != 0) && (vx + vz < vxmin)) || 
			((vxmin == 0) && (vxmax != 0) && (vx + vz > vxmax)) ? 0.0f : vz;
			
			if((wxmin != 0) && (wxmax != 0)){
				if(wx + wz < wxmin){
					wz = Math.abs(wz);
				}else if(wx + wz > wxmax){
					wz = -Math.abs(wz);
				}
			}
			wx += ((wxmax == 0) && (wxmin != 0) && (wx + wz < wxmin)) || 
			((wxmin == 0) && (wxmax != 0) && (wx + wz > wxmax)) ? 0 : wz;
			
			if((xxmin != 0) && (xxmax != 0)){
				if(xx + xz < xxmin){
					xz = Math.abs(xz);
				}else if(xx + xz > xxmax){
					xz = -Math.abs(xz);
				}
			}
			xx += ((xxmax == 0) && (xxmin != 0) && (xx + xz < xxmin)) || 
			((xxmin == 0) && (xxmax != 0) && (xx + xz > xxmax)) ? 0 : xz;
			
			if((yxmin != 0.0f) && (yxmax != 0.0f)){
				if(yx + yz < yxmin){
					yz = Math.abs(yz);
				}else if(yx + yz > yxmax){
					yz = -Math.abs(yz);
				}
			}
			yx += ((yxmax == 0.0f) && (yxmin != 0) && (yx + yz < yxmin)) || 
			((yxmin == 0) && (yxmax != 0) && (yx + yz > yxmax)) ? 0.0f : yz;
			
		}
	}

}
