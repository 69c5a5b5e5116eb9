package com.melnenix.nityaniyam.vo;

import java.io.File;

/**
 * Holds a file or a file path together with the name it is uploaded under.
 * 
 * 
 */
public class FilesToUpload {

	/**
	 * The File to upload
	 */
	private File mFile;

	/**
	 * The path of File
	 */
	private String mFilePath;
	
	/**
	 * The name of file which is to be uploaded
	 */
	private String mUploadName;

	/**
	 * Instantiates a new files to upload.
	 * 
	 * @param pFile
	 *            the file
	 * @param pUploadName
	 *            the upload name
	 */
	public FilesToUpload(File pFile, String pUploadName) {
		// Only the File is set here. getFilePath() returns null until setFilePath is called.
		this.mFile = pFile;
		this.mUploadName = pUploadName;
	}

	/**
	 * Instantiates a new files to upload.
	 * 
	 * @param pFilePath
	 *            the file path
	 * @param pUploadName
	 *            the upload name
	 */
	public FilesToUpload(String pFilePath, String pUploadName) {
		// Only the path is set here. getFile() returns null until setFile is called.
		this.mFilePath = pFilePath;
		this.mUploadName = pUploadName; 
	}
	
	/**
	 * Empty constructor
	 */
	public FilesToUpload(){
		
	}

	/**
	 * Gets the file.
	 * 
	 * @return the file
	 */
	public final File getFile() {
		return mFile;
	}

	/**
	 * Sets the file.
	 * 
	 * @param mFile
	 *            the new file
	 */
	public final void setFile(File mFile) {
		// Setting the file does not clear mFilePath, so both can end up non-null.
		this.mFile = mFile;
	}

	/**
	 * Gets the upload name.
	 * 
	 * @return the upload name
	 */
	public final String getUploadName() {
		return mUploadName;
	}

	/**
	 * Sets the upload name.
	 * 
	 * @param mUploadName
	 *            the new upload name
	 */
	public final void setUploadName(String mUploadName) {
		this.mUploadName = mUploadName;
	}

	/**
	 * Gets the file path.
	 * 
	 * @return the file path
	 */
	public final String getFilePath() {
		return mFilePath;
	}

	/**
	 * Sets the file path
	 * 
	 * @param pFilePath
	 *            the new file path
	 */
	public final void setFilePath(String pFilePath) {
		// Setting the path does not clear mFile.
		this.mFilePath = pFilePath;
	}

}
