package com.valdanix.hs.basic.api.dto.response;

import lombok.Data;

@Data
public class FlawTotalDTO {


	private FlawToDTO AJ;
	private FlawToDTO BX;
	private FlawToDTO CK;
	private FlawToDTO CR;
	private FlawToDTO FS;
	private FlawToDTO PL;
	private FlawToDTO QF;
	private FlawToDTO SL;
	private FlawToDTO TJ;
	private FlawToDTO TL;
	private FlawToDTO CJ;
	private FlawToDTO CQ;
	private FlawToDTO FZ;
	private FlawToDTO JG;
	private FlawToDTO SG;
	private FlawToDTO ZW;



	public FlawToDTO getAJ() {
		return AJ;
	}

	public FlawToDTO getBX() {
		return BX;
	}

	public FlawToDTO getCK() {
		return CK;
	}

	public FlawToDTO getCR() {
		return CR;
	}

	public FlawToDTO getFS() {
		return FS;
	}

	public FlawToDTO getPL() {
		return PL;
	}

	public FlawToDTO getQF() {
		return QF;
	}

	public FlawToDTO getSL() {
		return SL;
	}

	public FlawToDTO getTJ() {
		return TJ;
	}

	public FlawToDTO getTL() {
		return TL;
	}

	public FlawToDTO getCJ() {
		return CJ;
	}

	public FlawToDTO getCQ() {
		return CQ;
	}

	public FlawToDTO getFZ() {
		return FZ;
	}

	public FlawToDTO getJG() {
		return JG;
	}

	public FlawToDTO getSG() {
		return SG;
	}

	public FlawToDTO getZW() {
		return ZW;
	}

	public void setAJ(FlawToDTO AJ) {
		this.AJ = AJ;
	}

	public void setBX(FlawToDTO BX) {
		this.BX = BX;
	}

	public void setCK(FlawToDTO CK) {
		this.CK = CK;
	}

	public void setCR(FlawToDTO CR) {
		this.CR = CR;
	}

	public void setFS(FlawToDTO FS) {
		this.FS = FS;
	}

	public void setPL(FlawToDTO PL) {
		this.PL = PL;
	}

	public void setQF(FlawToDTO QF) {
		this.QF = QF;
	}

	public void setSL(FlawToDTO SL) {
		this.SL = SL;
	}

	public void setTJ(FlawToDTO TJ) {
		this.TJ = TJ;
	}

	public void setTL(FlawToDTO TL) {
		this.TL = TL;
	}

	public void setCJ(FlawToDTO CJ) {
		this.CJ = CJ;
	}

	public void setCQ(FlawToDTO CQ) {
		this.CQ = CQ;
	}

	public void setFZ(FlawToDTO FZ) {
		this.FZ = FZ;
	}

	public void setJG(FlawToDTO JG) {
		this.JG = JG;
	}

	public void setSG(FlawToDTO SG) {
		this.SG = SG;
	}

	public void setZW(FlawToDTO ZW) {
		this.ZW = ZW;
	}
}
